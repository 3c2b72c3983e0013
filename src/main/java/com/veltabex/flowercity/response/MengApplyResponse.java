/*
 * Builds a MengModel from the info value when present, then overwrites its content, is_union and
 * price from top-level keys through the inherited getters, whatever info held.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MengModel;

import org.json.JSONException;

public class MengApplyResponse extends BaseResponse {
    private MengModel model;

    @Override
    public void parseInfo(String data) throws JSONException {
        String info = getString("info");
        if (!TextUtils.isEmpty(info)) {
            model = App.getGson().fromJson(info, MengModel.class);
        }

        // A fresh model is made when info is empty or Gson gives null, so after parseInfo
        // completes getModel does not return null.
        if (model == null) {
            model = new MengModel();
        }
        model.setContent(getString("content"));
        model.setIs_union(getInt("is_union", 0));
        model.setPrice(getDouble("price"));
    }

    public MengModel getModel() {
        return model;
    }
}
