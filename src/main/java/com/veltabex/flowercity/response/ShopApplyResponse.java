/*
 * Keeps the raw "info" text in cache and, when it has content, a ShopApplyInfoModel decoded from
 * it with App.getGson().
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShopApplyInfoModel;

import org.json.JSONException;

public class ShopApplyResponse extends BaseResponse {

    public ShopApplyInfoModel model;
    public String cache;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        cache = getString("info");
        // cache is already assigned even when empty, while model stays null.
        if (TextUtils.isEmpty(cache)) {
            return;
        }
        model = App.getGson().fromJson(cache, ShopApplyInfoModel.class);
    }
}
