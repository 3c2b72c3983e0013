/*
 * Decodes a seedling model from the "info" value and a list of quote offers from the "offer_list"
 * value, each fetched with the BaseResponse getString helper and turned into objects by
 * App.getGson(). The two keys are handled independently, so either getter can return null after
 * parseInfo.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MyBiddingQuoteOfferModel;
import com.veltabex.flowercity.model.SeedlingModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class MyBuyOfferDetailResponse extends BaseResponse {

    private SeedlingModel model;
    private List<MyBiddingQuoteOfferModel> list;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String seedList = getString("info");
        if (!TextUtils.isEmpty(seedList)) {
            model = App.getGson().fromJson(seedList, SeedlingModel.class);
        }

        String bidList = getString("offer_list");
        if (!TextUtils.isEmpty(bidList)) {
            // The TypeToken keeps the element type, so Gson builds MyBiddingQuoteOfferModel
            // entries rather than untyped maps.
            Type type = new TypeToken<List<MyBiddingQuoteOfferModel>>() {
            }.getType();
            list = App.getGson().fromJson(bidList, type);
        }
    }

    public SeedlingModel getModel() {
        return model;
    }

    public List<MyBiddingQuoteOfferModel> getList() {
        return list;
    }
}
