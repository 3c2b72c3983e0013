/*
 * Plain data holder for one order record: amounts, fees, counts, status codes, contact and staff
 * details, timestamps and a list of image strings. Each field has a getter and setter pair that
 * stores and returns the value unchanged, with no validation, defaults or derived fields. Monetary
 * values and times are kept as strings, so any arithmetic or date handling must parse them first.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class CGDBOrderModel {
    /**
     * Discount, commission and the fee fields are text; all_total_price is not computed from them
     * here, so changing one leaves the total as it was.
     */
    private String discount;
    private String commission;
    private String post_fee;
    private String other_fee;
    /**
     * Describes what other_fee covers; the two are set independently.
     */
    private String other_fee_content;
    /**
     * Total as supplied; order_total and pay_price are separate fields, and this class does not
     * keep them consistent with it.
     */
    private String all_total_price;
    private String order_id;
    private String order_no;
    /**
     * type, status, order_type and pay_type are raw int codes; nothing here maps them to meanings
     * or limits their range.
     */
    private int type;
    /**
     * Item count as an int; it reads 0 for a record where it was never set.
     */
    private int buy_num;
    private int status;
    private String operator_mobile;
    /**
     * Defaults to 0 when never set; no range is enforced.
     */
    private int score;
    private int pay_type;
    private String pay_price;
    private int order_type;
    /**
     * Free-text note; may be null.
     */
    private String memo;
    /**
     * Customer contact and mobile are kept apart from the director, the operator and their
     * mobiles; each is an independent string.
     */
    private String mobile;
    private String contact;
    private String director;
    private String director_mobile;
    private String operator;
    private String order_total;
    /**
     * Event times are stored as strings in whatever format was assigned; null means never set.
     */
    private String cancel_time;
    private String offer_time;
    private String pay_time;
    private String check_time;
    private String createtime;
    private List<String> list_images;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOperator_mobile() {
        return operator_mobile;
    }

    public void setOperator_mobile(String operator_mobile) {
        this.operator_mobile = operator_mobile;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getOffer_time() {
        return offer_time;
    }

    public void setOffer_time(String offer_time) {
        this.offer_time = offer_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    /**
     * Returns the stored list itself, so edits through the returned reference change this record.
     */
    public List<String> getList_images() {
        return list_images;
    }

    /**
     * Keeps the caller's list reference without copying; a later change to that list is visible
     * here.
     */
    public void setList_images(List<String> list_images) {
        this.list_images = list_images;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPost_fee() {
        return post_fee;
    }

    public void setPost_fee(String post_fee) {
        this.post_fee = post_fee;
    }

    public String getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(String other_fee) {
        this.other_fee = other_fee;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAll_total_price() {
        return all_total_price;
    }

    public void setAll_total_price(String all_total_price) {
        this.all_total_price = all_total_price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getOther_fee_content() {
        return other_fee_content;
    }

    public void setOther_fee_content(String other_fee_content) {
        this.other_fee_content = other_fee_content;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getDirector_mobile() {
        return director_mobile;
    }

    public void setDirector_mobile(String director_mobile) {
        this.director_mobile = director_mobile;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
