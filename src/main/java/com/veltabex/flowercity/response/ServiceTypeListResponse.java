/*
 * Reads the "type_list" array directly from the raw response text with org.json and decodes it
 * into ServiceTypeModel entries with App.getGson().
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ServiceTypeModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceTypeListResponse extends BaseResponse {

    public List<ServiceTypeModel> list;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        JSONObject jsonObject = new JSONObject(rawResponse);
        // An absent key gives null and an early return; a present empty array becomes "[]", so
        // list ends up an empty list rather than null.
        String jsonArray = jsonObject.has("type_list") ? jsonObject.optJSONArray("type_list").toString() : null;
        if (TextUtils.isEmpty(jsonArray)) {
            return;
        }
        Type type = new TypeToken<List<ServiceTypeModel>>() {
        }.getType();
        list = App.getGson().fromJson(jsonArray, type);
    }
}
