/*
 * Top-level city data: a hot city list and the letter groups, both read-only here.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class CityListModel {
    private List<CityModel> hot_city;
    private List<CityKeyModel> city_list;

    public List<CityModel> getHot_city() {
        return hot_city;
    }

    public List<CityKeyModel> getCity_list() {
        return city_list;
    }
}
