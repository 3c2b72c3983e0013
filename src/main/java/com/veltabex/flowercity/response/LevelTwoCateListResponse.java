package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SelectClassModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelTwoCateListResponse extends BaseResponse {
    public List<SelectClassModel> list;

    @Override
    public void parseInfo(String info) throws JSONException {
        // Reads cate_list as a JSON array and re-serialises it, so Gson can map typed models.
        JSONObject object = new JSONObject(info);
        String data = null;
        // Without the key, or with a value that is not an array, data stays null and so does list.
        if (object.optJSONArray("cate_list") != null){
            data = object.optJSONArray("cate_list").toString();
        }

        if (TextUtils.isEmpty(data)) {
            return;
        }

        list = App.getGson().fromJson(data, new TypeToken<List<SelectClassModel>>() {
        }.getType());
    }
}
