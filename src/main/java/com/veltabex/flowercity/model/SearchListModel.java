/*
 * Bundles one search result: a list of statistics entries, a list of seedling entries, the current
 * city name and the integer is_country_power. The lists are held by reference and may be null, so
 * callers need to check them before iterating.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class SearchListModel {

    private int is_country_power;
    private String current_city_name;
    private List<StatisModel> statis_list;
    private List<SeedlingModel> seedling;

    public List<StatisModel> getStatis_list() {
        return statis_list;
    }

    public void setStatis_list(List<StatisModel> statis_list) {
        this.statis_list = statis_list;
    }

    public List<SeedlingModel> getSeedling() {
        return seedling;
    }

    public void setSeedling(List<SeedlingModel> seedling) {
        this.seedling = seedling;
    }

    public int getIs_country_power() {
        return is_country_power;
    }

    public void setIs_country_power(int is_country_power) {
        this.is_country_power = is_country_power;
    }

    public String getCurrent_city_name() {
        return current_city_name;
    }

    public void setCurrent_city_name(String current_city_name) {
        this.current_city_name = current_city_name;
    }
}
