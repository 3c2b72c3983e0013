/*
 * Holds one index payload: BannerModel banners, HMXGModel service entries and a note image string.
 * Lists are stored and returned as given, without copying or defaults, so an absent list stays
 * null.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class AgencyIndexModel {
    private List<BannerModel> banner;
    private List<HMXGModel> service_list;
    private String note_image;

    public List<BannerModel> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public List<HMXGModel> getService_list() {
        return service_list;
    }

    public void setService_list(List<HMXGModel> service_list) {
        this.service_list = service_list;
    }

    public String getNote_image() {
        return note_image;
    }

    public void setNote_image(String note_image) {
        this.note_image = note_image;
    }
}
