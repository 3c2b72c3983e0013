/*
 * Parses data as a JSON object and deserializes its cate_list array into SelectClassModel entries
 * with the shared Gson.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SelectClassModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZcCateListResponse extends BaseResponse {
    public List<SelectClassModel> list;

    @Override
    public void parseInfo(String data) throws JSONException {
        // Data that is not a JSON object throws JSONException out of parseInfo.
        JSONObject object = new JSONObject(data);
        String listJson = null;
        // A missing cate_list, or one that is not an array, leaves list null. An empty array
        // becomes "[]" and yields an empty list.
        if (object.optJSONArray("cate_list") != null) {
            listJson = object.optJSONArray("cate_list").toString();
        }
        if (TextUtils.isEmpty(listJson)) {
            return;
        }
        list = App.getGson().fromJson(listJson,
                new TypeToken<List<SelectClassModel>>() {
                }.getType());
    }
}
