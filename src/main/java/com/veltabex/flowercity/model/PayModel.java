/*
 * Gathers what a payment step needs: order identifiers, order type, amount and one payload per
 * payment channel. Only wx_pay_info is a structured WxPayModel; alipay_info, wx_pay_xcx_info and
 * unionpay_info are strings stored and returned unchanged.
 */
package com.veltabex.flowercity.model;

public class PayModel {

    /**
     * order_id and order_no are both strings kept independently; neither is derived from or
     * checked against the other.
     */
    private String order_id;
    private String order_no;
    private int order_type;
    /**
     * Stored as a double, so decimal amounts such as 0.1 are binary approximations; round before
     * formatting or comparing them.
     */
    private double pay_price;
    private String alipay_info;
    private WxPayModel wx_pay_info;
    private String wx_pay_xcx_info;
    private String unionpay_info;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public double getPay_price() {
        return pay_price;
    }

    public void setPay_price(double pay_price) {
        this.pay_price = pay_price;
    }

    public String getAlipay_info() {
        return alipay_info;
    }

    public void setAlipay_info(String alipay_info) {
        this.alipay_info = alipay_info;
    }

    public WxPayModel getWx_pay_info() {
        return wx_pay_info;
    }

    public void setWx_pay_info(WxPayModel wx_pay_info) {
        this.wx_pay_info = wx_pay_info;
    }

    public String getWx_pay_xcx_info() {
        return wx_pay_xcx_info;
    }

    public void setWx_pay_xcx_info(String wx_pay_xcx_info) {
        this.wx_pay_xcx_info = wx_pay_xcx_info;
    }

    public String getUnionpay_info() {
        return unionpay_info;
    }

    public void setUnionpay_info(String unionpay_info) {
        this.unionpay_info = unionpay_info;
    }
}
