/*
 * Holds a wallet's money amount, a minimum cash amount and the linked bank info. The amounts are
 * doubles, so values like 0.1 are not held exactly, and sums or comparisons against min_cash may
 * be off by a tiny fraction.
 */
package com.veltabex.flowercity.model;

public class WalletModel {
    private BankModel bank_info;
    private double min_cash;
    private double wallet_money;

    public BankModel getBank_info() {
        return bank_info;
    }

    public void setBank_info(BankModel bank_info) {
        this.bank_info = bank_info;
    }

    public double getMin_cash() {
        return min_cash;
    }

    public void setMin_cash(double min_cash) {
        this.min_cash = min_cash;
    }

    public double getWallet_money() {
        return wallet_money;
    }

    public void setWallet_money(double wallet_money) {
        this.wallet_money = wallet_money;
    }
}
