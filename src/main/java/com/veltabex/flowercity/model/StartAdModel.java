package com.veltabex.flowercity.model;

/**
 * Holds a start-up advert: an image string, a jump type number and a related id. relation_id is a
 * String here, while ShopModel keeps its relation_id as an int, so the two are not interchangeable
 * without conversion.
 */
public class StartAdModel {
    private String advert_img;
    private int jump_type;
    private String relation_id;

    public String getAdvert_img() {
        return advert_img;
    }

    public void setAdvert_img(String advert_img) {
        this.advert_img = advert_img;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }
}
