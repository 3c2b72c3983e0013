/*
 * Reads two separate objects from the response: the "bidding_detail" value becomes a BiddingModel
 * and the "offer_detail" value an OfferDetailModel, both through App.getGson(). Each is guarded on
 * its own, so a missing or empty part leaves only that field null while the other still fills.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.BiddingModel;
import com.veltabex.flowercity.model.OfferDetailModel;

import org.json.JSONException;

public class MyOfferDetailResponse extends BaseResponse {


    private BiddingModel biddingModel;
    private OfferDetailModel offerDetailModel;


    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String biddingModelData = getString("bidding_detail");
        if (!TextUtils.isEmpty(biddingModelData)) {
            biddingModel = App.getGson().fromJson(biddingModelData, BiddingModel.class);
        }
        // This runs even when bidding_detail was absent or empty.
        String offerDetailData = getString("offer_detail");
        if (!TextUtils.isEmpty(offerDetailData)) {
            offerDetailModel = App.getGson().fromJson(offerDetailData, OfferDetailModel.class);
        }
    }

    public BiddingModel getBiddingModel() {
        return biddingModel;
    }

    public OfferDetailModel getOfferDetailModel() {
        return offerDetailModel;
    }
}
