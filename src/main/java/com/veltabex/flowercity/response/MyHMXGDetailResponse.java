/*
 * Decodes the "info" value into a single HMXGModel with App.getGson(), returned by getModel.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.HMXGModel;

import org.json.JSONException;

public class MyHMXGDetailResponse extends BaseResponse {

    private HMXGModel model;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String rawInfo = getString("info");
        // Only null stops parsing here; any other string, empty included, goes on to Gson.
        if (rawInfo == null) return;
        model = App.getGson().fromJson(rawInfo, HMXGModel.class);
    }

    public HMXGModel getModel() {
        return model;
    }
}
