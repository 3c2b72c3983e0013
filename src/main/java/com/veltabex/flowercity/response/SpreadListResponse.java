/*
 * Reads the list field through the base class getString and deserializes it into SpreadModel
 * entries with the shared Gson.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SpreadModel;

import java.util.List;

import org.json.JSONException;

public class SpreadListResponse extends BaseResponse {
    public List<SpreadModel> list;

    @Override
    public void parseInfo(String json) throws JSONException {
        String listJson = getString("list");
        // Null or empty text returns early, so list stays null on a fresh instance and Gson never
        // sees empty input.
        if (TextUtils.isEmpty(listJson)) {
            return;
        }
        list = App.getGson().fromJson(listJson,
                new TypeToken<List<SpreadModel>>() {
                }.getType());
    }
}
