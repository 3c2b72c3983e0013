/*
 * Holds one home icon: an image url plus jump_type and relation_id. relation_id is kept as text,
 * and only the jump pair has setters.
 */
package com.veltabex.flowercity.model;

public class IndexIconModel {
    private String icon_image;
    private int jump_type;
    private String relation_id;

    public String getIcon_image() {
        return icon_image;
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
