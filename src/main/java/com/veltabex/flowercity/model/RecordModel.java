/*
 * Holds one balance or credit change: a type code, a label, the creation time, the amount and the
 * after value.
 */
package com.veltabex.flowercity.model;

/**
 * 余额 / 授信 change record. type 0 is income.
 */
public class RecordModel {
    private int type;
    private String change_type_text;
    private String createtime;
    private double money;
    /**
     * The after value as sent. Nothing here checks it against money.
     */
    private double after;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChange_type_text() {
        return change_type_text;
    }

    public String getCreatetime() {
        return createtime;
    }

    public double getMoney() {
        return money;
    }

    public double getAfter() {
        return after;
    }
}
