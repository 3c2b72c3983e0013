/*
 * One goods line of an order: the item id, variety name, image, spec text and short spec list,
 * remark, two price strings, quantity and unit, plus a numeric status with its display text.
 */
package com.veltabex.flowercity.model;

import java.util.List;

/**
 * One goods line of an agency order. goods_price is kept as text, as the server sends it.
 */
public class CGDBOrderGoodsModel {
    private int info_id;
    private String cate_name;
    private String main_image;
    private String spec;
    /**
     * Null when the server omits it; getSimple_spec returns this same list, not a copy.
     */
    private List<String> simple_spec;
    private String remark;
    private String goods_price;
    /**
     * real_price is also a string, so any arithmetic on either price needs parsing first; buy_num
     * is a plain int count.
     */
    private String real_price;
    private int buy_num;
    private String unit_name;
    /**
     * status and status_text both have setters; change them together, or the code and its label
     * will disagree.
     */
    private int status;
    private String status_text;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getMain_image() {
        return main_image;
    }

    public String getSpec() {
        return spec;
    }

    public List<String> getSimple_spec() {
        return simple_spec;
    }

    public String getRemark() {
        return remark;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getReal_price() {
        return real_price;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
