/*
 * Holds one main category, an id and a name, plus a selection flag. Being Serializable, a list of
 * chosen categories can be passed on as one value.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

/**
 * 主营品类. select is local.
 */
public class MainCateModel implements Serializable {
    private int cate_id;
    private String cate_name;
    /**
     * Defaults to false, so a freshly parsed list has nothing selected until callers toggle
     * entries.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
