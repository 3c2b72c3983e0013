/*
 * Holds one line of a bid: category name, goods count, spec requirement text and a quoted price.
 * Only the name and the price can be changed after parsing.
 */
package com.veltabex.flowercity.model;

/**
 * One target line of my bid.
 */
public class OfferDetailItemModel {
    private String cate_name;
    private int goods_num;
    private String spec_ask;
    /**
     * The quoted price as a double; it reads 0.0 when never filled.
     */
    private double price;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getSpec_ask() {
        return spec_ask;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
