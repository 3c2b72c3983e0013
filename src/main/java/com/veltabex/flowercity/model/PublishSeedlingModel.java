/*
 * Holds every listing field a publish form needs: category, name, count, price, unit, spec
 * entries, text, place, end date, contact and flags, plus image data in three shapes. Being
 * Serializable, it can be handed on as one value and read field by field. goods_name, offer_ask,
 * user_mobile, is_consign, service_id and other_spec have getters only, so they keep their parsed
 * values. All the other fields can be changed through setters. getImgList returns a mutable copy
 * of the url list, so edits to it last only if the list is joined back and passed to
 * setGoods_images.
 */
package com.veltabex.flowercity.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data last posted for a listing (last_post_data), used to fill the edit screens. img_item and
 * other_spec are JSON text; goods_images is a comma separated list of urls.
 */
public class PublishSeedlingModel implements Serializable {
    /**
     * Starts at 0 in a new instance until setInfo_id is called or the value is parsed.
     */
    private int info_id;
    private int type;
    private int cate_id;
    private String cate_name;
    private String goods_name;
    private int number;
    private double price;
    private int unit_id;
    /**
     * Spec entries arrive as a typed list, while other_spec holds further spec blocks only as
     * text, which callers must parse themselves.
     */
    private List<SpecRequestModel> spec_info;
    private String content;
    private String address;
    /**
     * Coordinates are strings, the same type LocationModel uses, so a picked place can be copied
     * in without conversion.
     */
    private String lng;
    private String lat;
    private int end_date;
    private int offer_ask;
    private String user_mobile;
    private int is_consign;
    private int service_id;
    /**
     * img_type goes with img_item. The blocks are kept as text rather than as
     * NewHMSpecImgTypeModel objects, so callers convert between the two.
     */
    private int img_type;
    private String img_item;
    private String other_spec;
    private String goods_images;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public List<SpecRequestModel> getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(List<SpecRequestModel> spec_info) {
        this.spec_info = spec_info;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getEnd_date() {
        return end_date;
    }

    public void setEnd_date(int end_date) {
        this.end_date = end_date;
    }

    public int getOffer_ask() {
        return offer_ask;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public int getIs_consign() {
        return is_consign;
    }

    public int getService_id() {
        return service_id;
    }

    public int getImg_type() {
        return img_type;
    }

    public void setImg_type(int img_type) {
        this.img_type = img_type;
    }

    public String getImg_item() {
        return img_item;
    }

    public void setImg_item(String img_item) {
        this.img_item = img_item;
    }

    public String getOther_spec() {
        return other_spec;
    }

    public String getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(String goods_images) {
        this.goods_images = goods_images;
    }

    /**
     * goods_images split on commas; null when there are none.
     */
    public List<String> getImgList() {
        // isEmpty treats null and "" alike, so both give null rather than a list holding one empty
        // url.
        if (TextUtils.isEmpty(goods_images)) return null;
        // Builds a new ArrayList on each call, so the result can grow or shrink and changes never
        // reach goods_images. For example, "u1,u2" gives [u1, u2].
        return new ArrayList<>(Arrays.asList(goods_images.split(",")));
    }
}
