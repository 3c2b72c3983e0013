/*
 * Holds the province and city statistics lists for a search together with the current city id,
 * province id and city name. The ids are strings, not ints, and nothing here checks that the
 * current ids appear in either list or that the city belongs to the province; each field changes
 * only through its own setter.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class SearchStatisModel {

    private String current_city_id;
    private String current_province_id;
    private String current_city_name;
    private List<StatisModel> province_list;
    private List<StatisModel> city_list;

    public List<StatisModel> getProvince_list() {
        return province_list;
    }

    public void setProvince_list(List<StatisModel> province_list) {
        this.province_list = province_list;
    }

    public List<StatisModel> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<StatisModel> city_list) {
        this.city_list = city_list;
    }

    public String getCurrent_province_id() {
        return current_province_id;
    }

    public void setCurrent_province_id(String current_province_id) {
        this.current_province_id = current_province_id;
    }

    public String getCurrent_city_id() {
        return current_city_id;
    }

    public void setCurrent_city_id(String current_city_id) {
        this.current_city_id = current_city_id;
    }

    public String getCurrent_city_name() {
        return current_city_name;
    }

    public void setCurrent_city_name(String current_city_name) {
        this.current_city_name = current_city_name;
    }
}
