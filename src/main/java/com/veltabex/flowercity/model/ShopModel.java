/*
 * Describes one shop: identity, name, address, coordinates, counters, rating, membership and
 * credit flags, logo, main products, a distance and a few extra values such as select and
 * showTime. Most members are plain accessors. The exceptions are getDistanceDetail, which formats
 * distance into text through StringUtils.getDistance on first read and caches it, and setShowTime,
 * which returns the instance so calls can be chained. select and showTime sit beside the shop
 * data, and nothing here ties them to the other fields.
 */
package com.veltabex.flowercity.model;

import com.dorridex.baselib.utils.StringUtils;

public class ShopModel {
    private int shop_id;
    private int is_shop;

    private String shop_name;
    private String shop_live;
    /**
     * Status is a String here, while ShopApplyInfoModel keeps its shop_status as an int, so values
     * from the two classes cannot be compared without conversion.
     */
    private String shop_status;
    private String shop_address;
    /**
     * Counters are ints defaulting to 0, so a count that was never set reads as zero.
     */
    private int trade_num;
    private int follow_num;
    private int shop_view_num;
    /**
     * The score is kept as text, so sorting or averaging it requires parsing.
     */
    private String shop_eval_score;
    /**
     * is_vip, is_union and is_collect are int flags, not booleans, and default to 0.
     */
    private int is_vip;
    private int vip_level;

    private int is_union;
    private int credit_grade;

    /**
     * Longitude and latitude are kept as strings; nothing here parses them, so any distance math
     * on them needs conversion first.
     */
    private String shop_lng;
    private String shop_lat;
    private String shop_check_time;
    private String shop_logo;
    private String main_products;

    private int run_num;
    /**
     * distance and distanceDetail are linked only through getDistanceDetail, so setting distance
     * later does not refresh a detail text that was already computed.
     */
    private double distance;
    private String distanceDetail;
    private int is_collect;

    private String visit_time;

    /**
     * select starts false and is not derived from any other field.
     */
    private boolean select;
    private String company_name;

    private int relation_id;


    private String showTime;

    public String getShowTime() {
        return showTime;
    }

    /**
     * The only setter here that returns this, so it can be chained after construction; showTime
     * stays null until it is called.
     */
    public ShopModel setShowTime(String showTime) {
        this.showTime = showTime;
        return this;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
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

    public String getShop_live() {
        return shop_live;
    }

    public void setShop_live(String shop_live) {
        this.shop_live = shop_live;
    }

    public String getShop_status() {
        return shop_status;
    }

    public void setShop_status(String shop_status) {
        this.shop_status = shop_status;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public int getTrade_num() {
        return trade_num;
    }

    public void setTrade_num(int trade_num) {
        this.trade_num = trade_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getShop_view_num() {
        return shop_view_num;
    }

    public void setShop_view_num(int shop_view_num) {
        this.shop_view_num = shop_view_num;
    }

    public String getShop_eval_score() {
        return shop_eval_score;
    }

    public void setShop_eval_score(String shop_eval_score) {
        this.shop_eval_score = shop_eval_score;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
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

    public String getShop_lng() {
        return shop_lng;
    }

    public void setShop_lng(String shop_lng) {
        this.shop_lng = shop_lng;
    }

    public String getShop_lat() {
        return shop_lat;
    }

    public void setShop_lat(String shop_lat) {
        this.shop_lat = shop_lat;
    }

    public String getShop_check_time() {
        return shop_check_time;
    }

    public void setShop_check_time(String shop_check_time) {
        this.shop_check_time = shop_check_time;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getMain_products() {
        return main_products;
    }

    public void setMain_products(String main_products) {
        this.main_products = main_products;
    }

    public int getRun_num() {
        return run_num;
    }

    public void setRun_num(int run_num) {
        this.run_num = run_num;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Computes the text once, on the first read, from the current distance and stores it. Later
     * calls return the stored text even if setDistance has changed the number since then. A detail
     * set explicitly is returned as is, and setting it back to null makes the next read recompute
     * it. If StringUtils.getDistance returns null, the computation is repeated on every call.
     */
    public String getDistanceDetail() {
        if (distanceDetail == null) setDistanceDetail(StringUtils.getDistance(getDistance()));
        return distanceDetail;
    }

    public void setDistanceDetail(String distanceDetail) {
        this.distanceDetail = distanceDetail;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

   public  String getVisit_time() {
       return visit_time;
   }

   public void setVisit_time(String visit_time) {
       this.visit_time = visit_time;
   }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }
}
