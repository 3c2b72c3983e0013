/*
 * Holds one recommended bidding entry: image, title and subtitle strings plus bidding_id, all
 * stored and returned as given. IndexModel keeps a list of these entries.
 */
package com.veltabex.flowercity.model;

/**
 * 首页推荐竞价实体
 */

public class IndexBiddingModel {
    private String recom_image;
    private String recom_title;
    private String recom_subtitle;
    /**
     * bidding_id stays 0 until it is set.
     */
    private int bidding_id;

    public String getRecom_image() {
        return recom_image;
    }

    public void setRecom_image(String recom_image) {
        this.recom_image = recom_image;
    }

    public String getRecom_title() {
        return recom_title;
    }

    public void setRecom_title(String recom_title) {
        this.recom_title = recom_title;
    }

    public String getRecom_subtitle() {
        return recom_subtitle;
    }

    public void setRecom_subtitle(String recom_subtitle) {
        this.recom_subtitle = recom_subtitle;
    }

    public int getBidding_id() {
        return bidding_id;
    }

    public void setBidding_id(int bidding_id) {
        this.bidding_id = bidding_id;
    }


}
