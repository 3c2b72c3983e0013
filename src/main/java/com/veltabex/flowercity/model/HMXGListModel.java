/*
 * Wraps a list page: HMXGModel entries, banner items and an is_service int, each stored and
 * returned unchanged. There are no defaults, so any field never set stays null or 0.
 */
package com.veltabex.flowercity.model;

import java.util.List;

/**
 * 服务列表
 */

public class HMXGListModel {

    private List<HMXGModel> service_list;

    private List<BannerModel> banner;

    private int is_service;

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

    public int getIs_service() {
        return is_service;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }
}
