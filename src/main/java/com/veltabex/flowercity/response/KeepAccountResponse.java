/*
 * Fetches the list value through the inherited getString and deserializes it into
 * KeepAccountInfoModel entries stored in the public list field.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.KeepAccountInfoModel;

import java.util.List;

import org.json.JSONException;

public class KeepAccountResponse extends BaseResponse {
    public List<KeepAccountInfoModel> list;

    @Override
    public void parseInfo(String info) throws JSONException {
        String data = getString("list");
        // Missing or empty text returns early and leaves list null.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        list = App.getGson().fromJson(data, new TypeToken<List<KeepAccountInfoModel>>() {
        }.getType());
    }
}
