/*
 * Holds one service order: the parties, goods, amounts, status, review flags, two countdowns, a
 * refund record and a local timestamp. Only status, price, mobile, order_no, service_user_id and
 * thisTime can be changed. This lets a caller update a shown order in place after an action. A
 * countdown is read together with thisTime: the time left at a later moment is the stored seconds
 * minus the time passed since thisTime.
 */
package com.veltabex.flowercity.model;

/**
 * 花木兄弟 service order. The wait_for_* values are seconds left at thisTime, which the detail
 * response sets when parsing.
 */
public class ServiceOrderModel {
    private int order_id;
    private String order_no;
    private int user_id;
    private int service_user_id;
    private String nickname;
    private String avatar;
    private String mobile;
    private String goods_name;
    private String goods_image;
    private double price;
    private int buy_num;
    /**
     * order_total and pay_price are stored as sent, not derived from price and buy_num. For
     * example, a price of 50 with buy_num 2 shows an order_total of 100 only if that value was
     * sent.
     */
    private double order_total;
    private double pay_price;
    private String memo;
    private String createtime;
    private int status;
    private String cancel_reason;
    /**
     * Review flags are ints, one for each side of the order.
     */
    private int buyer_is_eval;
    private int seller_is_eval;
    /**
     * For example, a value of 600 with 120 seconds passed since thisTime leaves 480 seconds. The
     * same reading applies to wait_for_pay_time.
     */
    private long wait_for_taking_time;
    private long wait_for_pay_time;
    /**
     * A nested refund record that stays null until filled, so check it before reading.
     */
    private OrderRefundModel refund_info;
    /**
     * Stays 0 until setThisTime is called. Countdowns measured from 0 would be wrong, so it must
     * be set before they are read.
     */
    private long thisTime;

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getService_user_id() {
        return service_user_id;
    }

    public void setService_user_id(int service_user_id) {
        this.service_user_id = service_user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public double getOrder_total() {
        return order_total;
    }

    public double getPay_price() {
        return pay_price;
    }

    public String getMemo() {
        return memo;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public int getBuyer_is_eval() {
        return buyer_is_eval;
    }

    public int getSeller_is_eval() {
        return seller_is_eval;
    }

    public long getWait_for_taking_time() {
        return wait_for_taking_time;
    }

    public long getWait_for_pay_time() {
        return wait_for_pay_time;
    }

    public OrderRefundModel getRefund_info() {
        return refund_info;
    }

    public long getThisTime() {
        return thisTime;
    }

    public void setThisTime(long thisTime) {
        this.thisTime = thisTime;
    }
}
