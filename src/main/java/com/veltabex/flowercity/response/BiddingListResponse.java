/*
 * Maps the whole response body onto a BiddingListModel, exposed through the public model field.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.BiddingListModel;

import org.json.JSONException;

public class BiddingListResponse extends BaseResponse {

    public BiddingListModel model;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        model = App.getGson().fromJson(fromData, BiddingListModel.class);
    }
}
