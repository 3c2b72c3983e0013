/*
 * Deserializes the whole parseInfo argument into one HMXGListModel for getModel; Gson returns null
 * for null or empty text, so the model can be null.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.HMXGListModel;

import org.json.JSONException;

public class HMXGListResponse extends BaseResponse {
    private HMXGListModel model;

    @Override
    public void parseInfo(String info) throws JSONException {
        model = App.getGson().fromJson(info, HMXGListModel.class);
    }

    public HMXGListModel getModel() {
        return model;
    }
}
