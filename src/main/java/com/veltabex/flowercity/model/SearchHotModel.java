/*
 * Holds a search keyword with its id and a hot flag; the flag uses the boolean accessor pair
 * isHot/setHot and stays false until set.
 */
package com.veltabex.flowercity.model;

public class SearchHotModel {

    private int key_id;
    private String keywords;
    private boolean isHot;

    public int getKey_id() {
        return key_id;
    }

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }
}
