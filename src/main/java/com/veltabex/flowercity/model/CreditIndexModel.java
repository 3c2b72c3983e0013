/*
 * Holds a credit line's quota, balance, used amount and end date as given. The three amounts are
 * separate doubles, and nothing here keeps the quota equal to balance plus used.
 */
package com.veltabex.flowercity.model;

public class CreditIndexModel {

    private double credit_quota;//授信额度
    private double credit_balance;//余额
    /**
     * credit_end_date stays an unparsed string, so it must be parsed before any date comparison.
     */
    private String credit_end_date;//到期时间
    private double credit_use;//已使用

    public double getCredit_quota() {
        return credit_quota;
    }

    public void setCredit_quota(double credit_quota) {
        this.credit_quota = credit_quota;
    }

    public double getCredit_balance() {
        return credit_balance;
    }

    public void setCredit_balance(double credit_balance) {
        this.credit_balance = credit_balance;
    }

    public String getCredit_end_date() {
        return credit_end_date;
    }

    public void setCredit_end_date(String credit_end_date) {
        this.credit_end_date = credit_end_date;
    }

    public double getCredit_use() {
        return credit_use;
    }

    public void setCredit_use(double credit_use) {
        this.credit_use = credit_use;
    }
}
