/*
 * Reads the "list" array straight from the raw response text with org.json, then decodes it into
 * TopicModel entries with App.getGson().
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.TopicModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectTopicResponse extends BaseResponse {

    public List<TopicModel> list;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        JSONObject jsonObject = new JSONObject(rawResponse);
        // When the key is absent, rawList is null and parsing stops; an empty array prints as "[]"
        // and yields an empty list.
        String rawList = jsonObject.has("list") ? jsonObject.optJSONArray("list").toString() : null;
        if (TextUtils.isEmpty(rawList)) {
            return;
        }
        Type type = new TypeToken<List<TopicModel>>() {
        }.getType();
        list = App.getGson().fromJson(rawList, type);
    }
}
