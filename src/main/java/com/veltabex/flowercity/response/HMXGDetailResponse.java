/*
 * Deserializes the whole parseInfo argument into an HMXGDetailModel for getModel; with null or
 * empty text Gson returns null, so callers get a null model.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.HMXGDetailModel;

import org.json.JSONException;

public class HMXGDetailResponse extends BaseResponse {
    private HMXGDetailModel model;

    @Override
    public void parseInfo(String data) throws JSONException {
        model = App.getGson().fromJson(data, HMXGDetailModel.class);
    }

    public HMXGDetailModel getModel() {
        return model;
    }
}
