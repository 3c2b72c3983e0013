/*
 * Builds a JSONObject from the data argument, takes its list array and deserializes it into
 * VideoModel objects with the shared Gson.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.VideoModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoIndexResponse extends BaseResponse {
    public List<VideoModel> list;

    @Override
    public void parseInfo(String data) throws JSONException {
        // JSONException from data that is not an object leaves parseInfo.
        JSONObject json = new JSONObject(data);
        String listJson = null;
        // optJSONArray returns null for a missing key or a value that is not an array, so list
        // stays unset. An empty array serializes to "[]", which is not empty text, so Gson yields
        // an empty list.
        if (json.optJSONArray("list") != null) {
            listJson = json.optJSONArray("list").toString();
        }
        if (TextUtils.isEmpty(listJson)) {
            return;
        }
        list = App.getGson().fromJson(listJson,
                new TypeToken<List<VideoModel>>() {
                }.getType());
    }
}
