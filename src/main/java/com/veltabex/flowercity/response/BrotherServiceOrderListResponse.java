/*
 * Reads the list field and maps it to ServiceOrderModel items in the public list field.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ServiceOrderModel;

import java.util.List;

import org.json.JSONException;

public class BrotherServiceOrderListResponse extends BaseResponse {

    public List<ServiceOrderModel> list;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        String str = getString("list");

        // An empty or missing value keeps list null, so readers must check it before use.
        if (TextUtils.isEmpty(str)) {
            return;
        }

        list = App.getGson().fromJson(str, new TypeToken<List<ServiceOrderModel>>() {
        }.getType());
    }
}
