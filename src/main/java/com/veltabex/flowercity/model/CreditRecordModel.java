/*
 * One credit purchase record: a memo, the creation time string and the amount as a double, all
 * read-only.
 */
package com.veltabex.flowercity.model;

/**
 * 授信采购记录 row.
 */
public class CreditRecordModel {
    private String memo;
    private String createtime;
    private double money;

    public String getMemo() {
        return memo;
    }

    public String getCreatetime() {
        return createtime;
    }

    public double getMoney() {
        return money;
    }
}
