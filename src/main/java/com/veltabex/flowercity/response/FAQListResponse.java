/*
 * Deserializes the parseInfo argument directly as a JSON array of FAQModel into the public list
 * field.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.FAQModel;

import java.util.List;

import org.json.JSONException;

/**
 * description : FAQ列表Response
 */

public class FAQListResponse extends BaseResponse {
    public List<FAQModel> list;

    @Override
    public void parseInfo(String info) throws JSONException {
        // Empty or null text returns before Gson, so list stays null instead of becoming an empty
        // list.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        list = App.getGson().fromJson(info, new TypeToken<List<FAQModel>>() {
        }.getType());
    }
}
