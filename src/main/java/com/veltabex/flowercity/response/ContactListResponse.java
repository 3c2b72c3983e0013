/*
 * Reads two counts, type_0_num and type_1_num, and a list of ShopModel from the response.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShopModel;

import java.util.List;

import org.json.JSONException;

public class ContactListResponse extends BaseResponse {

    private List<ShopModel> shop;
    private int type_0_num;
    private int type_1_num;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        // The counts are read before the list check, defaulting to 0, so they are set even when
        // the list is empty and shop stays null.
        type_0_num = getInt("type_0_num", 0);
        type_1_num = getInt("type_1_num", 0);

        String list = getString("list");
        if (TextUtils.isEmpty(list)) {
            return;
        }

        shop = App.getGson().fromJson(list, new TypeToken<List<ShopModel>>() {
        }.getType());
    }

    public List<ShopModel> getShop() {
        return shop;
    }

    public int getType_0_num() {
        return type_0_num;
    }

    public int getType_1_num() {
        return type_1_num;
    }
}
