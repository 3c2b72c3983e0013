/*
 * Holds a single offer's price, price type, explanation, city text and image list as plain mutable
 * state with no derived values or validation; every getter returns the stored value directly.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class MyShopOfferModel {
    private int offer_id;
    private double offer_unit_price;
    private int price_type;
    private String explain;
    private String city_info;
    /**
     * The list reference passed to setOffer_images is kept and returned as is, so it may be null,
     * and changes a caller makes through it are shared with this object.
     */
    private List<String> offer_images;

    public int getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(int offer_id) {
        this.offer_id = offer_id;
    }

    public double getOffer_unit_price() {
        return offer_unit_price;
    }

    public void setOffer_unit_price(double offer_unit_price) {
        this.offer_unit_price = offer_unit_price;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getCity_info() {
        return city_info;
    }

    public void setCity_info(String city_info) {
        this.city_info = city_info;
    }

    public List<String> getOffer_images() {
        return offer_images;
    }

    public void setOffer_images(List<String> offer_images) {
        this.offer_images = offer_images;
    }
}
