/*
 * Reads the info field through the base class and, when it holds text, maps it to one
 * UnionActivityModel with the shared Gson. The activity list response uses the same model type.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.UnionActivityModel;

import org.json.JSONException;

public class UnionPolicyDetailResponse extends BaseResponse {
    private UnionActivityModel model;

    @Override
    public void parseInfo(String json) throws JSONException {
        String infoJson = getString("info");
        // Empty info skips parsing, so getModel then returns null.
        if (TextUtils.isEmpty(infoJson)) {
            return;
        }
        model = App.getGson().fromJson(infoJson, UnionActivityModel.class);
    }

    public UnionActivityModel getModel() {
        return model;
    }
}
