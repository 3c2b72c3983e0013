/*
 * Decodes the "list" value into VideoModel entries with App.getGson() and keeps them in the public
 * list field.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.VideoModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class MyVideoListResponse extends BaseResponse {

    public List<VideoModel> list;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String array = getString("list");
        // Null or empty text returns early, so list stays null instead of becoming an empty list.
        if (TextUtils.isEmpty(array)) return;

        Type type = new TypeToken<List<VideoModel>>() {
        }.getType();
        list = App.getGson().fromJson(array, type);
    }
}
