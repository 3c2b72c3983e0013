/*
 * The expo home payload: banner entries and the list of expos; only the banner list can be
 * replaced.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class ExpoIndexModel {
    private List<BannerModel> banner;
    private List<ExpoModel> expo_list;

    public List<BannerModel> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public List<ExpoModel> getExpo_list() {
        return expo_list;
    }
}
