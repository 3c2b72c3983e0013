/*
 * Settings for the home floating button: whether to show it, its image, a numeric jump_type and
 * the target's relation_id as a string.
 */
package com.veltabex.flowercity.model;

/**
 * 首页悬浮按钮.
 */
public class FloatButtonModel {
    private int is_show;
    private String image;
    /**
     * An int here, unlike the string jump_type of SeedlingMessage, so the two are compared
     * differently.
     */
    private int jump_type;
    private String relation_id;

    public int getIs_show() {
        return is_show;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
