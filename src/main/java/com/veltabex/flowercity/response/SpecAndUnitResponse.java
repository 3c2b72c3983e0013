/*
 * Parses a JSON object that may hold two arrays, spec_list and unit_list, into SpecModel and
 * UnitModel lists with the shared Gson. Each list is filled on its own, and a list stays null when
 * its key is absent.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SpecModel;
import com.veltabex.flowercity.model.UnitModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 规格和单位数据
 */
public class SpecAndUnitResponse extends BaseResponse {
    public List<SpecModel> specModels; // 规格集合
    public List<UnitModel> unitModels; // 单位集合

    @Override
    public void parseInfo(String data) throws JSONException {
        // new JSONObject throws JSONException when data is not a JSON object, and that exception
        // leaves parseInfo.
        JSONObject json = new JSONObject(data);
        String spec_json = null, unit_json = null;
        if (json.has("spec_list")) {
            spec_json = json.optJSONArray("spec_list").toString();
        }
        if (json.has("unit_list")) {
            unit_json = json.optJSONArray("unit_list").toString();
        }

        // TextUtils.isEmpty counts null as empty, so a missing spec_list leaves specModels null
        // and Gson is never called for it.
        if (!TextUtils.isEmpty(spec_json)) {
            specModels = App.getGson().fromJson(spec_json,
                    new TypeToken<List<SpecModel>>() {
                    }.getType());
        }
        // Checked apart from the spec branch, so units still parse when specs are absent.
        if (!TextUtils.isEmpty(unit_json)) {
            unitModels = App.getGson().fromJson(unit_json,
                    new TypeToken<List<UnitModel>>() {
                    }.getType());
        }
    }
}
