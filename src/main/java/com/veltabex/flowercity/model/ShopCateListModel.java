package com.veltabex.flowercity.model;

/**
 * A shop category; type is copied from its group so the item request can send both.
 */
public class ShopCateListModel {
    private String cate_id;
    private String cate_name;
    private String type;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
