/*
 * Groups city models under one index letter held in key; the list is returned and replaced as a
 * whole, not copied.
 */
package com.veltabex.flowercity.model;

import java.util.List;

/**
 * Cities grouped under one index letter.
 */
public class CityKeyModel {
    private String key;
    private List<CityModel> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<CityModel> getList() {
        return list;
    }

    public void setList(List<CityModel> list) {
        this.list = list;
    }
}
