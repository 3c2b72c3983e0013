/*
 * Fills two independent lists from one reply, shops from list and statistics from statis_list,
 * each through the inherited getString, and carries a province id set and read by the caller.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShopModel;
import com.veltabex.flowercity.model.StatisModel;

import java.util.List;

import org.json.JSONException;

public class IndexShopListResponse extends BaseResponse {
    private List<ShopModel> list;
    private List<StatisModel> statis_list;

    /**
     * parseInfo never touches this; it only holds what setProvince_id stored, so a reply can be
     * tagged with a province.
     */
    private String province_id;

    @Override
    public void parseInfo(String info) throws JSONException {
        String data = getString("list");
        // Unlike the single-list replies, an empty value here does not return, so statis_list is
        // still parsed when list is empty.
        if (!TextUtils.isEmpty(data)) {
            list = App.getGson().fromJson(data, new TypeToken<List<ShopModel>>() {
            }.getType());
        }
        String data1 = getString("statis_list");
        if (!TextUtils.isEmpty(data1)) {
            statis_list = App.getGson().fromJson(data1, new TypeToken<List<StatisModel>>() {
            }.getType());
        }
    }

    public List<ShopModel> getList() {
        return list;
    }

    public List<StatisModel> getStatis_list() {
        return statis_list;
    }

    public String getProvince_id() {
        return province_id;
    }

    public IndexShopListResponse setProvince_id(String province_id) {
        this.province_id = province_id;
        return this;
    }
}
