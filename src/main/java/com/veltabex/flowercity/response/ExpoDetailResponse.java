/*
 * Deserializes the detail value into an ExpoModel and stamps it with the device time at parse.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ExpoModel;

import org.json.JSONException;

/**
 * description : 花博会详情Response
 */

public class ExpoDetailResponse extends BaseResponse {
    private ExpoModel model;

    @Override
    public void parseInfo(String info) throws JSONException {
        String data = getString("detail");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        model = App.getGson().fromJson(data, ExpoModel.class);
        if (model != null) {
            // The stamp is System.currentTimeMillis at parse, so the model carries the local clock
            // of when the reply was read; it is skipped when Gson yields null.
            model.setThisTime(System.currentTimeMillis());
        }
    }

    public ExpoModel getModel() {
        return model;
    }
}
