/*
 * Holds the header of one bookkeeping record: id, type, contact and unit names, phone, delivery
 * text, fees and free-text notes, all stored and returned unchanged. Every field is a primitive or
 * a String, so Java serialization of an instance needs nothing beyond this class.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

/**
 * 记账详情信息
 */

public class KeepAccountInfoModel implements Serializable {

    private int account_id;
    /**
     * type is a bare int code, and this class neither checks nor names its values.
     */
    private int type;
    private String contacts;
    private String unit_name;
    /**
     * delivery_time and createtime are strings kept as received, not parsed dates.
     */
    private String delivery_time;
    private String createtime;
    private String mobile;
    private String delivery_info;
    private double post_fee;
    private double other_fee;
    /**
     * total_fee is stored on its own, and nothing here sums post_fee and other_fee into it. If the
     * three are set separately they can disagree, for example post 10, other 5 and total 12.
     */
    private double total_fee;
    /**
     * other_fee_desc describes other_fee in text only and is not tied to the amount.
     */
    private String other_fee_desc;
    private String payment_desc;  //付款备注
    private String memo;          //备注



    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDelivery_info() {
        return delivery_info;
    }

    public void setDelivery_info(String delivery_info) {
        this.delivery_info = delivery_info;
    }

    public double getPost_fee() {
        return post_fee;
    }

    public void setPost_fee(double post_fee) {
        this.post_fee = post_fee;
    }

    public double getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(double other_fee) {
        this.other_fee = other_fee;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public String getOther_fee_desc() {
        return other_fee_desc;
    }

    public void setOther_fee_desc(String other_fee_desc) {
        this.other_fee_desc = other_fee_desc;
    }

    public String getPayment_desc() {
        return payment_desc;
    }

    public void setPayment_desc(String payment_desc) {
        this.payment_desc = payment_desc;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
