/*
 * Fills a ShopModel from the "info" value and a list of ShopCateModel entries from the "cate"
 * value, each decoded with App.getGson(). The two are guarded separately, so a shop can load
 * without categories or the reverse, and both getters may return null.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShopCateModel;
import com.veltabex.flowercity.model.ShopModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class ShopDetailResponse extends BaseResponse {

    private ShopModel model;
    private List<ShopCateModel> cate;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String info = getString("info");
        if (!TextUtils.isEmpty(info)) {
            model = App.getGson().fromJson(info, ShopModel.class);
        }

        String rawCate = getString("cate");
        if (!TextUtils.isEmpty(rawCate)) {
            // The TypeToken keeps the ShopCateModel element type for Gson.
            Type type = new TypeToken<List<ShopCateModel>>() {
            }.getType();
            cate = App.getGson().fromJson(rawCate, type);
        }
    }

    public ShopModel getModel() {
        return model;
    }

    public List<ShopCateModel> getCate() {
        return cate;
    }
}
