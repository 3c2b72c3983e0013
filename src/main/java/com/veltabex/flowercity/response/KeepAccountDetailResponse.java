/*
 * Deserializes the whole parseInfo argument into the public KeepAccountModel field, read directly
 * by callers.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.KeepAccountModel;

import org.json.JSONException;

public class KeepAccountDetailResponse extends BaseResponse {
    public KeepAccountModel model;

    @Override
    public void parseInfo(String info) throws JSONException {
        // Null or empty text returns before Gson, so model stays null.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        model = App.getGson().fromJson(info, KeepAccountModel.class);
    }
}
