/*
 * Groups two category lists: hot_cate as SelectClassModel entries and cate_list as
 * SelectClassKeyModel entries. Both are stored and returned as given, and either is null until
 * set.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class CateListModel {

    private List<SelectClassModel> hot_cate;
    private List<SelectClassKeyModel> cate_list;

    public List<SelectClassModel> getHot_cate() {
        return hot_cate;
    }

    public void setHot_cate(List<SelectClassModel> hot_cate) {
        this.hot_cate = hot_cate;
    }

    public List<SelectClassKeyModel> getCate_list() {
        return cate_list;
    }

    public void setCate_list(List<SelectClassKeyModel> cate_list) {
        this.cate_list = cate_list;
    }

}
