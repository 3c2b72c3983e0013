/*
 * Decodes the whole raw response text into a PayModel with App.getGson(); getModel returns it.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.PayModel;

import org.json.JSONException;

public class PayResponse extends BaseResponse {

    private PayModel model;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        // Null or empty text skips Gson and leaves model null.
        if (TextUtils.isEmpty(rawResponse)) return;
        model = App.getGson().fromJson(rawResponse, PayModel.class);
    }

    public PayModel getModel() {
        return model;
    }
}
