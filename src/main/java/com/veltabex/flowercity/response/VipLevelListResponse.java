/*
 * Reads two separate fields, list and info, through the base class. The first becomes
 * VipLevelModel entries and the second one VipInfoModel, both through the shared Gson.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.VipInfoModel;
import com.veltabex.flowercity.model.VipLevelModel;

import java.util.List;

import org.json.JSONException;

/**
 * vip等级列表
 */
public class VipLevelListResponse extends BaseResponse {
    public List<VipLevelModel> list;
    public VipInfoModel infoModel;

    @Override
    public void parseInfo(String json) throws JSONException {
        String listJson = getString("list");
        // Each field has its own guard instead of an early return, so a missing list still lets
        // info be parsed.
        if (!TextUtils.isEmpty(listJson)) {
            list = App.getGson().fromJson(listJson,
                    new TypeToken<List<VipLevelModel>>() {
                    }.getType());
        }
        String infoJson = getString("info");
        // Empty info leaves infoModel null regardless of whether list was filled.
        if (!TextUtils.isEmpty(infoJson)) {
            infoModel = App.getGson().fromJson(infoJson, VipInfoModel.class);
        }
    }
}
