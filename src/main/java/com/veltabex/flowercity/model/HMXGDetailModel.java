/*
 * Bundles one detail view: the HMXGModel in service_info, lists of SeedlingModel and
 * HMXGGoodsModel entries, and an is_collect int. The lists are returned by reference, so a
 * caller's edits change this model.
 */
package com.veltabex.flowercity.model;

import java.util.List;

/**
 * 服务详情
 */

public class HMXGDetailModel {

    private List<SeedlingModel> seedling_list;
    private HMXGModel service_info;
    /**
     * is_collect is a plain int, and this class gives its values no meaning.
     */
    private int is_collect;
    private List<HMXGGoodsModel> goods_list;

    public List<SeedlingModel> getSeedling_list() {
        return seedling_list;
    }

    public void setSeedling_list(List<SeedlingModel> seedling_list) {
        this.seedling_list = seedling_list;
    }

    public HMXGModel getService_info() {
        return service_info;
    }

    public void setService_info(HMXGModel service_info) {
        this.service_info = service_info;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public List<HMXGGoodsModel> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<HMXGGoodsModel> goods_list) {
        this.goods_list = goods_list;
    }
}
