/*
 * Holds one after-sale request: an id, a status code, two prices and two texts. It has getters
 * only, so every value stays as parsed.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

/**
 * 售后详情. It travels inside ConsignOrderModel, so it stays Serializable.
 */
public class OrderRefundModel implements Serializable {
    private int refund_id;
    private int refund_status;
    /**
     * refund_price and refunds_price are separate fields. Nothing here relates them, so read each
     * through its own getter.
     */
    private double refund_price;
    private double refunds_price;
    private String refund_desc;
    private String refund_explain;

    public int getRefund_id() {
        return refund_id;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public double getRefund_price() {
        return refund_price;
    }

    public double getRefunds_price() {
        return refunds_price;
    }

    public String getRefund_desc() {
        return refund_desc;
    }

    public String getRefund_explain() {
        return refund_explain;
    }
}
