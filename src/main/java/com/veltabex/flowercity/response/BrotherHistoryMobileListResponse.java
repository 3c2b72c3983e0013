/*
 * Reads the list field as a JSON array of plain strings.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;

import java.util.List;

import org.json.JSONException;

public class BrotherHistoryMobileListResponse extends BaseResponse {

    public List<String> list;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        String listJson = getString("list");
        // Empty or null input leaves list null rather than an empty list.
        if (TextUtils.isEmpty(listJson))
            return;

        list = App.getGson().fromJson(listJson, new TypeToken<List<String>>() {
        }.getType());
    }
}
