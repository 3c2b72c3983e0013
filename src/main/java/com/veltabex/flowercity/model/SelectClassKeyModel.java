/*
 * Pairs an index key with the categories listed under it, so a keyed list can be built one group
 * at a time.
 */
package com.veltabex.flowercity.model;

import java.util.List;

/**
 * Categories grouped under one index letter.
 */
public class SelectClassKeyModel {
    private String key;
    /**
     * Stores the list reference as given, with no copy.
     */
    private List<SelectClassModel> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<SelectClassModel> getList() {
        return list;
    }

    public void setList(List<SelectClassModel> list) {
        this.list = list;
    }
}
