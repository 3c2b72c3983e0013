/*
 * Parses the "list" value into ShopModel entries with App.getGson(); getShop returns them.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShopModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class MyCollectListResponse extends BaseResponse {

    private List<ShopModel> shop;

    @Override
    public void parseInfo(String response) throws JSONException {
        String list = getString("list");
        // Null or empty text returns before Gson runs, leaving shop null rather than an empty
        // list.
        if (TextUtils.isEmpty(list)) {
            return;
        }
        // Gson needs the TypeToken's generic type to build ShopModel entries.
        Type type = new TypeToken<List<ShopModel>>() {
        }.getType();
        shop = App.getGson().fromJson(list, type);

    }

    public List<ShopModel> getShop() {
        return shop;
    }
}
