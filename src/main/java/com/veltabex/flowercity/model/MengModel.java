/*
 * Holds the state of one application: its id, auth type, level, status and refusal text. Only
 * status and the three fields filled from outside have setters, so the rest keep their parsed
 * values.
 */
package com.veltabex.flowercity.model;

/**
 * 联盟申请. content, is_union and price come from the outer payload and are set by
 * MengApplyResponse.
 */
public class MengModel {
    private int apply_id;
    private int auth_type;
    private int vip_level;
    /**
     * This is a raw int code. No meaning is attached to it here, so callers compare it against
     * their own values.
     */
    private int status;
    private String refusal_cause;
    private String content;
    private int is_union;
    /**
     * A double price that reads 0.0 until setPrice is called.
     */
    private double price;

    public int getApply_id() {
        return apply_id;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public int getVip_level() {
        return vip_level;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefusal_cause() {
        return refusal_cause;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_union() {
        return is_union;
    }

    public void setIs_union(int is_union) {
        this.is_union = is_union;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
