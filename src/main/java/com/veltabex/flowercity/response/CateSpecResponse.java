package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SpecModel;

import java.util.List;

import org.json.JSONException;

public class CateSpecResponse extends BaseResponse {

    public List<SpecModel> list;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        String listJson = getString("list");
        if (TextUtils.isEmpty(listJson))
            return;

        list = App.getGson().fromJson(listJson, new TypeToken<List<SpecModel>>() {
        }.getType());

    }
}
