/*
 * Parses the payload with org.json, takes the eval_list array out as text and deserializes it with
 * Gson into HMXGScoreModel items in the public list.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.HMXGScoreModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HMXGEvalListResponse extends BaseResponse {
    public List<HMXGScoreModel> list;

    @Override
    public void parseInfo(String info) throws JSONException {
        JSONObject object = new JSONObject(info);
        String data = null;
        // Without the eval_list key, data stays null and the method returns before Gson, leaving
        // list null.
        if (object.has("eval_list")) {
            data = object.optJSONArray("eval_list").toString();
        }

        if (TextUtils.isEmpty(data)) {
            return;
        }

        list = App.getGson().fromJson(data, new TypeToken<List<HMXGScoreModel>>() {
        }.getType());
    }
}
