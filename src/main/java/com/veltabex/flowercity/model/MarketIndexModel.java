/*
 * Groups the market page's data: a banner list, a StatisModel list, a SeedlingModel list and an
 * is_country_power int, each stored and returned as given.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class MarketIndexModel {

    /**
     * The getters hand back the stored lists themselves, so edits made by a caller change this
     * model.
     */
    private List<BannerModel> banner;
    private List<StatisModel> statis_list;
    /**
     * is_country_power is an int code, and this class does not interpret it.
     */
    private int is_country_power;
    private List<SeedlingModel> seedling;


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

    public List<StatisModel> getStatis_list() {
        return statis_list;
    }

    public void setStatis_list(List<StatisModel> statis_list) {
        this.statis_list = statis_list;
    }

    public List<BannerModel> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }
}
