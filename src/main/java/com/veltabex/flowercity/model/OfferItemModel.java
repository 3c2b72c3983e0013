/*
 * Pairs a target id with a price; the only constructor requires both values, and the setters can
 * replace either afterwards.
 */
package com.veltabex.flowercity.model;

public class OfferItemModel {
    private int target_id;
    private double price;

    public OfferItemModel(int target_id, double price) {
        this.target_id = target_id;
        this.price = price;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
