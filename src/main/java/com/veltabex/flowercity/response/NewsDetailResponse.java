/*
 * Reads the "detail" key straight from the raw response text with org.json, not through getString,
 * and decodes it into a NewsModel with App.getGson().
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.NewsModel;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailResponse extends BaseResponse {

    private NewsModel model;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        if (TextUtils.isEmpty(rawResponse)) return;
        JSONObject jsonObject = new JSONObject(rawResponse);
        // optString gives an empty string when "detail" is missing, and that empty string is what
        // reaches Gson.
        String detail = jsonObject.optString("detail");

        model = App.getGson().fromJson(detail, NewsModel.class);

    }

    public NewsModel getModel() {
        return model;
    }
}
