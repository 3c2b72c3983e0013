/*
 * Maps the info field of the response onto a single BiddingModel.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.BiddingModel;

import org.json.JSONException;

public class BiddingDetailResponse extends BaseResponse {

    private BiddingModel model;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        String info = getString("info");
        // Null or empty info returns before parsing, so getModel() stays null.
        if (TextUtils.isEmpty(info)) {
            return;
        }

        model = App.getGson().fromJson(info, BiddingModel.class);

    }

    public BiddingModel getModel() {
        return model;
    }
}
