/*
 * Reads the list field through the base class getString and deserializes it into VipRechargeModel
 * entries in the public list field.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.VipRechargeModel;

import java.util.List;

import org.json.JSONException;

/**
 * vip充值列表
 */
public class ViPRechargeListResponse extends BaseResponse {
    public List<VipRechargeModel> list;

    @Override
    public void parseInfo(String json) throws JSONException {
        String listJson = getString("list");
        // Missing or empty text returns early, so list stays null and readers must check it first.
        if (TextUtils.isEmpty(listJson)) {
            return;
        }
        list = App.getGson().fromJson(listJson,
                new TypeToken<List<VipRechargeModel>>() {
                }.getType());
    }
}
