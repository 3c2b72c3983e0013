/*
 * Pairs a list of BiddingModel entries with a list of StatisModel entries; both are stored and
 * returned as given, and either stays null until set.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class BiddingListModel {
    private List<BiddingModel> bidding;
    private List<StatisModel> statis_list;

    public List<StatisModel> getStatis_list() {
        return statis_list;
    }

    public void setStatis_list(List<StatisModel> statis_list) {
        this.statis_list = statis_list;
    }

    public List<BiddingModel> getBidding() {
        return bidding;
    }

    public void setBidding(List<BiddingModel> bidding) {
        this.bidding = bidding;
    }
}
