/*
 * Pairs a list of news columns with a list of news entries; both are stored by reference, are not
 * checked against each other and may be null until set.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class NewsInfoModel {
    private List<NewsColumnModel> cate_list;
    private List<NewsModel> info_list;

    public List<NewsColumnModel> getCate_list() {
        return cate_list;
    }

    public void setCate_list(List<NewsColumnModel> cate_list) {
        this.cate_list = cate_list;
    }

    public List<NewsModel> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<NewsModel> info_list) {
        this.info_list = info_list;
    }
}
