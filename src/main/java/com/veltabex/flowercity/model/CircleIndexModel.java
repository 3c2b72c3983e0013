/*
 * Holds one index payload: BannerModel banners, RecomModel recommendations and PostsModel moments.
 * Each list is stored and returned as given, without copying, and stays null until its setter
 * runs.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class CircleIndexModel {
    private List<BannerModel> banner;
    private List<RecomModel> recom;
    private List<PostsModel> moment;

    public List<BannerModel> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public List<RecomModel> getRecom() {
        return recom;
    }

    public void setRecom(List<RecomModel> recom) {
        this.recom = recom;
    }

    public List<PostsModel> getMoment() {
        return moment;
    }

    public void setMoment(List<PostsModel> moment) {
        this.moment = moment;
    }
}
