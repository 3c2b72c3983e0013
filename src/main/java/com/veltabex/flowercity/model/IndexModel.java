/*
 * Carries the home-page data: banner, bidding and icon lists, a tel string, hall icons, a floating
 * button, and supply and purchase entries. When their own field is null, getSupply and getPurchase
 * fall back on hall_icon positions 0 and 1 and cache that choice through the setters.
 */
package com.veltabex.flowercity.model;

import java.util.List;

/**
 * 首页信息
 */

public class IndexModel {
    private List<BannerModel> banner;
    private List<IndexBiddingModel> bidding;
    private List<IndexIconModel> icon;
    private String tel;
    private List<IndexIconModel> hall_icon;
    private IndexIconModel supply;
    private IndexIconModel purchase;

    private FloatButtonModel float_button; //悬浮窗

    public List<BannerModel> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public List<IndexBiddingModel> getBidding() {
        return bidding;
    }

    public void setBidding(List<IndexBiddingModel> bidding) {
        this.bidding = bidding;
    }

    public List<IndexIconModel> getIcon() {
        return icon;
    }

    public void setIcon(List<IndexIconModel> icon) {
        this.icon = icon;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<IndexIconModel> getHall_icon() {
        return hall_icon;
    }

    public void setHall_icon(List<IndexIconModel> hall_icon) {
        this.hall_icon = hall_icon;
    }

    public IndexIconModel getSupply() {
        // Lazy fallback. With a hall_icon list of size 1, getSupply caches item 0 while
        // getPurchase stays null. The cached entry is not refreshed when setHall_icon later
        // replaces the list, unless setSupply(null) clears it first.
        if (supply == null) {
            if (hall_icon != null && hall_icon.size() > 0) {
                setSupply(hall_icon.get(0));
            }
        }
        return supply;
    }

    public void setSupply(IndexIconModel supply) {
        this.supply = supply;
    }

    public IndexIconModel getPurchase() {
        if (purchase == null) {
            // Index 1 is the second entry, so this fallback needs at least two hall icons. A later
            // setPurchase(null) lets the next call re-read hall_icon.
            if (hall_icon != null && hall_icon.size() > 1) {
                setPurchase(hall_icon.get(1));
            }
        }
        return purchase;
    }

    public void setPurchase(IndexIconModel purchase) {
        this.purchase = purchase;
    }

    public FloatButtonModel getFloat_button() {
        return float_button;
    }

    public void setFloat_button(FloatButtonModel float_button) {
        this.float_button = float_button;
    }
}
