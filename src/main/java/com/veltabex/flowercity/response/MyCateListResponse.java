/*
 * Turns the "list" value into MainCateModel entries with App.getGson() and exposes them through a
 * public field.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MainCateModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class MyCateListResponse extends BaseResponse {

    public List<MainCateModel> list;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String rawList = getString("list");
        // A null or empty value returns early and leaves list null, so readers must check for
        // null.
        if (TextUtils.isEmpty(rawList)) {
            return;
        }
        Type type = new TypeToken<List<MainCateModel>>() {
        }.getType();
        list = App.getGson().fromJson(rawList, type);
    }
}
