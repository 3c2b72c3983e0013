/*
 * Holds one wallet record: a memo, a time string, the amount moved and the balance after it, both
 * as doubles. All fields can only be read.
 */
package com.veltabex.flowercity.model;

/**
 * 钱包 record of wallet/getRecordList.
 */
public class WalletInModel {
    private String memo;
    private String createtime;
    private double money;
    private double after;

    public String getMemo() {
        return memo;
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
