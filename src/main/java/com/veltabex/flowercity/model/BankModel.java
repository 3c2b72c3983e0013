/*
 * Describes a bank card for withdrawals: the bank's name and logo, the account number and the
 * holder's real name. It implements Serializable, so it can go into an Intent or Bundle as one
 * object.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

/**
 * 提现银行卡. bank_id identifies a bank in the bank list; cash_bank_id is the bank chosen on the
 * card.
 */
public class BankModel implements Serializable {
    /**
     * Has no setter; cash_bank_id is the one that can be changed.
     */
    private int bank_id;
    private int cash_bank_id;
    private String bank_name;
    private String bank_logo;
    /**
     * account and realname are plain strings as sent, with no masking or format check here.
     */
    private String account;
    private String realname;

    public int getBank_id() {
        return bank_id;
    }

    public int getCash_bank_id() {
        return cash_bank_id;
    }

    public void setCash_bank_id(int cash_bank_id) {
        this.cash_bank_id = cash_bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public void setBank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
