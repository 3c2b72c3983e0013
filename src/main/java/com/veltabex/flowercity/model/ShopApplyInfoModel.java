/*
 * Holds the state of a shop application: a shop flag, a numeric status, a memo and address, text
 * times for applying, checking and refusal, and a refusal cause. It is a plain bean with no logic,
 * so the meaning of each status number and the format of each time string come from whatever fills
 * it.
 */
package com.veltabex.flowercity.model;

public class ShopApplyInfoModel {
    /**
     * Both flags are ints, not booleans, and default to 0 when never set; no mapping from number
     * to meaning is kept here.
     */
    private int is_shop;
    private int shop_status;
    private String shop_memo;
    private String shop_address;
    /**
     * Times are kept as raw strings; nothing here parses or orders them, so comparing two of them
     * needs parsing first.
     */
    private String shop_apply_time;
    private String shop_check_time;
    private String shop_refusal_cause;
    private String shop_refusal_time;

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public int getShop_status() {
        return shop_status;
    }

    public void setShop_status(int shop_status) {
        this.shop_status = shop_status;
    }

    public String getShop_memo() {
        return shop_memo;
    }

    public void setShop_memo(String shop_memo) {
        this.shop_memo = shop_memo;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getShop_apply_time() {
        return shop_apply_time;
    }

    public void setShop_apply_time(String shop_apply_time) {
        this.shop_apply_time = shop_apply_time;
    }

    public String getShop_check_time() {
        return shop_check_time;
    }

    public void setShop_check_time(String shop_check_time) {
        this.shop_check_time = shop_check_time;
    }

    public String getShop_refusal_cause() {
        return shop_refusal_cause;
    }

    public void setShop_refusal_cause(String shop_refusal_cause) {
        this.shop_refusal_cause = shop_refusal_cause;
    }

    public String getShop_refusal_time() {
        return shop_refusal_time;
    }

    public void setShop_refusal_time(String shop_refusal_time) {
        this.shop_refusal_time = shop_refusal_time;
    }
}
