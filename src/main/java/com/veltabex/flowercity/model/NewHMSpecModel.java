/*
 * Holds one spec block of a listing: count and price as text, a unit id, spec entries, a
 * description, an image layout type with its picture blocks, and a url string. getImgList turns
 * the url string into a new mutable list, so callers can add or remove images without touching
 * goods_images. Such changes last only if the list is joined back into one string and passed to
 * setGoods_images.
 */
package com.veltabex.flowercity.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One spec block of a seedling listing, sent inside other_spec. goods_images is a comma separated
 * list of urls.
 */
public class NewHMSpecModel {
    /**
     * The count is kept as text, like the price, so a caller that needs numbers must parse it.
     */
    private String number;
    private List<SpecRequestModel> spec_info;
    private int unit_id;
    private String price;
    private String content;
    private int img_type;
    private String goods_images;
    private List<NewHMSpecImgTypeModel> img_item;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<SpecRequestModel> getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(List<SpecRequestModel> spec_info) {
        this.spec_info = spec_info;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImg_type() {
        return img_type;
    }

    public void setImg_type(int img_type) {
        this.img_type = img_type;
    }

    public String getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(String goods_images) {
        this.goods_images = goods_images;
    }

    public List<NewHMSpecImgTypeModel> getImg_item() {
        return img_item;
    }

    public void setImg_item(List<NewHMSpecImgTypeModel> img_item) {
        this.img_item = img_item;
    }

    /**
     * goods_images split on commas; null when there are none.
     */
    public List<String> getImgList() {
        // isEmpty is true for both null and "". Either way the result is null, not a list holding
        // one empty url.
        if (TextUtils.isEmpty(goods_images)) return null;
        // Wrapped in an ArrayList because Arrays.asList is fixed-size. For example, "a,b," gives
        // [a, b], since split drops trailing empty parts.
        return new ArrayList<>(Arrays.asList(goods_images.split(",")));
    }
}
