/*
 * Holds one banner: an image string, an int jump_type and a relation_id string. No meaning is
 * attached to jump_type here, and every field is stored and returned unchanged.
 */
package com.veltabex.flowercity.model;

public class BannerModel {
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
