/*
 * Reads goods_list and maps it to HMXGGoodsModel items in the public list field.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.HMXGGoodsModel;

import java.util.List;

import org.json.JSONException;

public class BrotherGoodsListResponse extends BaseResponse {

    public List<HMXGGoodsModel> list;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        String goodsList = getString("goods_list");
        // Only null returns early; an empty string is still handed to Gson.
        if (goodsList == null)
            return;

        list = App.getGson().fromJson(goodsList, new TypeToken<List<HMXGGoodsModel>>() {
        }.getType());
    }
}
