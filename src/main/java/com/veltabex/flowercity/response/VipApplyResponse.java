/*
 * Reads the content text and the info object through the base class, mapping info to a
 * VipInfoModel with the shared Gson.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.VipInfoModel;

import org.json.JSONException;

/**
 * vip会员申请
 */
public class VipApplyResponse extends BaseResponse {
    private VipInfoModel model;
    private String content;

    @Override
    public void parseInfo(String json) throws JSONException {
        // Read before the info check, so content survives when info is empty and parsing stops
        // early.
        content = getString("content");
        String infoJson = getString("info");
        // Empty info leaves model null while content may still hold text.
        if (TextUtils.isEmpty(infoJson)) {
            return;
        }
        model = App.getGson().fromJson(infoJson, VipInfoModel.class);
    }

    public VipInfoModel getModel() {
        return model;
    }

    public String getContent() {
        return content;
    }
}
