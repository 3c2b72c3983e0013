/*
 * Holds the cost breakdown of one offer: goods, freight and other charges, each with a matching
 * discount, plus a separate total_price, a description of the other charge, a creation time string
 * and a list of line items. The total is stored as given and is never computed from the component
 * fees or discounts here, so nothing keeps them consistent when one is changed through its setter.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class OfferDetailModel {
    private int offer_id;
    /**
     * Independent of the six fee and discount fields below; setGoods_price or any other component
     * setter leaves this value untouched.
     */
    private double total_price;
    private double goods_price;
    private double goods_discount;
    private double freight_fee;
    private double freight_discount;
    private double other_fee;
    private double other_discount;
    private String other_desc;
    /**
     * Kept as an unparsed string; no date handling happens in this class.
     */
    private String createtime;
    /**
     * Line items of the offer, held by reference and possibly null until setItem is called.
     */
    private List<OfferDetailItemModel> item;

    public int getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(int offer_id) {
        this.offer_id = offer_id;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public double getGoods_discount() {
        return goods_discount;
    }

    public void setGoods_discount(double goods_discount) {
        this.goods_discount = goods_discount;
    }

    public double getFreight_fee() {
        return freight_fee;
    }

    public void setFreight_fee(double freight_fee) {
        this.freight_fee = freight_fee;
    }

    public double getFreight_discount() {
        return freight_discount;
    }

    public void setFreight_discount(double freight_discount) {
        this.freight_discount = freight_discount;
    }

    public double getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(double other_fee) {
        this.other_fee = other_fee;
    }

    public double getOther_discount() {
        return other_discount;
    }

    public void setOther_discount(double other_discount) {
        this.other_discount = other_discount;
    }

    public String getOther_desc() {
        return other_desc;
    }

    public void setOther_desc(String other_desc) {
        this.other_desc = other_desc;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public List<OfferDetailItemModel> getItem() {
        return item;
    }

    public void setItem(List<OfferDetailItemModel> item) {
        this.item = item;
    }
}
