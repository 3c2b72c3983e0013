/*
 * Carries one quote offer together with the offering shop's profile fields, and turns the raw
 * numeric distance into display text on demand. Most members are plain getters and setters with no
 * checks. The exception is getDistanceDetail, which formats distance through
 * StringUtils.getDistance the first time it is read and caches that text in distanceDetail.
 * Because of that cache the order of calls matters: set distance before the first read of the
 * detail text.
 */
package com.veltabex.flowercity.model;

import com.dorridex.baselib.utils.StringUtils;

import java.util.List;

public class MyBiddingQuoteOfferModel {
    private int offer_id;
    private double offer_unit_price;
    private int price_type;
    private String explain;
    private String avatar;
    private int is_shop;
    private String shop_name;
    private String shop_address;
    private int is_union;
    private int credit_grade;
    private String city_info;
    private double distance;
    /**
     * Stored and returned as the same list reference, so a caller that modifies the list returned
     * by getOffer_images changes this model, and the value may be null until set.
     */
    private List<String> offer_images;

    private String main_products;
    private int eval_num;
    private int shop_id;

    /**
     * Cache for the formatted distance; null means not computed yet, which makes the next
     * getDistanceDetail call fill it.
     */
    private String distanceDetail;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public int getIs_union() {
        return is_union;
    }

    public void setIs_union(int is_union) {
        this.is_union = is_union;
    }

    public int getCredit_grade() {
        return credit_grade;
    }

    public void setCredit_grade(int credit_grade) {
        this.credit_grade = credit_grade;
    }

    public String getCity_info() {
        return city_info;
    }

    public void setCity_info(String city_info) {
        this.city_info = city_info;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public List<String> getOffer_images() {
        return offer_images;
    }

    public void setOffer_images(List<String> offer_images) {
        this.offer_images = offer_images;
    }

    public String getMain_products() {
        return main_products;
    }

    public void setMain_products(String main_products) {
        this.main_products = main_products;
    }

    public int getEval_num() {
        return eval_num;
    }

    public void setEval_num(int eval_num) {
        this.eval_num = eval_num;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Formats distance only while the cache is null, so a later setDistance leaves the old text in
     * place until setDistanceDetail(null) clears it, e.g. reading at 1.5 and then setting 3.0
     * still returns the text formatted from 1.5.
     */
    public String getDistanceDetail() {
        if (distanceDetail == null)
            setDistanceDetail(StringUtils.getDistance(getDistance()));

        return distanceDetail;
    }

    /**
     * Accepts a caller's own text in place of the computed one; passing null re-enables lazy
     * formatting on the next read.
     */
    public void setDistanceDetail(String distanceDetail) {
        this.distanceDetail = distanceDetail;
    }
}
