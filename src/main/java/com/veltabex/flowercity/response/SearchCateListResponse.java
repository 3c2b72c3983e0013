package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SelectClassModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchCateListResponse extends BaseResponse {

    public List<SelectClassModel> list;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        // Parses rawResponse directly, so malformed JSON throws JSONException.
        JSONObject jsonObject = new JSONObject(rawResponse);
        // An empty array still prints as "[]", which is not empty, so list becomes an empty list.
        // Only a missing key, or a value that is not an array, leaves it null.
        String jsonArray = jsonObject.optJSONArray("cate_list") != null ? jsonObject.optJSONArray("cate_list").toString() : null;
        if (TextUtils.isEmpty(jsonArray)) {
            return;
        }
        Type type = new TypeToken<List<SelectClassModel>>() {
        }.getType();
        list = App.getGson().fromJson(jsonArray, type);
    }
}
