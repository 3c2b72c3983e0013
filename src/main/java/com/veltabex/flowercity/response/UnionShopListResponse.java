/*
 * Deserializes the list field, read through the base class getString, into ShopModel entries with
 * the shared Gson and exposes them through getList.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShopModel;

import java.util.List;

import org.json.JSONException;

public class UnionShopListResponse extends BaseResponse {
    private List<ShopModel> list;

    @Override
    public void parseInfo(String json) throws JSONException {
        String listJson = getString("list");
        // Null or empty text returns early and leaves list null.
        if (TextUtils.isEmpty(listJson)) {
            return;
        }
        list = App.getGson().fromJson(listJson,
                new TypeToken<List<ShopModel>>() {
                }.getType());
    }

    /**
     * Null until a non-empty list field has been parsed.
     */
    public List<ShopModel> getList() {
        return list;
    }
}
