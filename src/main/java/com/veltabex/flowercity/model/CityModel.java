package com.veltabex.flowercity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 城市. key and hot are filled by CityListResponse: key marks the first city of a letter group and
 * hot holds the hot cities of the leading entry.
 */
public class CityModel implements Serializable {
    private int id;
    private String shortname;
    private String mergename;
    private String lat;
    private String lng;
    private String key;
    private List<CityModel> hot;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public void setMergename(String mergename) {
        this.mergename = mergename;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<CityModel> getHot() {
        return hot;
    }

    public void setHot(List<CityModel> hot) {
        this.hot = hot;
    }
}
