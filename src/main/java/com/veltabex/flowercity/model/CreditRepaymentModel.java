/*
 * One repayment row: the due date as text, the amount, a memo and a numeric status, which is the
 * only field with a setter.
 */
package com.veltabex.flowercity.model;

/**
 * 授信还款日期 row.
 */
public class CreditRepaymentModel {
    private String repay_date;
    private double money;
    private String memo;
    private int status;

    public String getRepay_date() {
        return repay_date;
    }

    public double getMoney() {
        return money;
    }

    public String getMemo() {
        return memo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
