/*
 * Fetches the record_list value through the inherited getString and deserializes it with the app's
 * Gson into a list of CreditRecordModel for getList.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.CreditRecordModel;

import java.util.List;

import org.json.JSONException;

public class CreditRecordListResponse extends BaseResponse {
    private List<CreditRecordModel> list;

    @Override
    public void parseInfo(String info) throws JSONException {
        String data = getString("record_list");
        // An empty or null value returns early, leaving list null rather than empty, so callers
        // need a null check.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        list = App.getGson().fromJson(data, new TypeToken<List<CreditRecordModel>>() {
        }.getType());
    }

    public List<CreditRecordModel> getList() {
        return list;
    }
}
