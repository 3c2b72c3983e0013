/*
 * One purchase record: variety name, amount, payment type code, status code and creation time.
 */
package com.veltabex.flowercity.model;

/**
 * 采购记录 row of Consume/getlist.
 */
public class BuyHistoryModel {
    private String cate_name;
    /**
     * Amount as a double; pay_type and status are numeric codes whose meanings are not defined in
     * this class.
     */
    private double money;
    private int pay_type;
    private int status;
    /**
     * Kept as the sent string and not parsed here.
     */
    private String createtime;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public double getMoney() {
        return money;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatetime() {
        return createtime;
    }
}
