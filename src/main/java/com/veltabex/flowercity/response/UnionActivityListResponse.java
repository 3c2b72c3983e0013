/*
 * Turns the list field, read through the base class getString, into UnionActivityModel objects
 * with the shared Gson, exposed through getList.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.UnionActivityModel;

import java.util.List;

import org.json.JSONException;

public class UnionActivityListResponse extends BaseResponse {
    private List<UnionActivityModel> list;

    @Override
    public void parseInfo(String json) throws JSONException {
        String listJson = getString("list");
        // Empty or absent text stops here before Gson runs.
        if (TextUtils.isEmpty(listJson)) {
            return;
        }
        list = App.getGson().fromJson(listJson,
                new TypeToken<List<UnionActivityModel>>() {
                }.getType());
    }

    /**
     * Null when parseInfo has not run or the list field was empty or absent.
     */
    public List<UnionActivityModel> getList() {
        return list;
    }
}
