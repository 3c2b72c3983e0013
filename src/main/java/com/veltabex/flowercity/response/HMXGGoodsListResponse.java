/*
 * Fetches the goods_list value through the inherited getString and deserializes it into
 * SeedlingModel items in the public list.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SeedlingModel;

import java.util.List;

import org.json.JSONException;

public class HMXGGoodsListResponse extends BaseResponse {
    public List<SeedlingModel> list;

    @Override
    public void parseInfo(String info) throws JSONException {
        String data = getString("goods_list");
        // A missing or empty value returns early, so list stays null rather than empty.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        list = App.getGson().fromJson(data, new TypeToken<List<SeedlingModel>>() {
        }.getType());
    }
}
