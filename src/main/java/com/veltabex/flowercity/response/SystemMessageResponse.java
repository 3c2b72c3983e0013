/*
 * Converts the list field, fetched through the base class getString, into SystemMessageModel
 * objects with the shared Gson and hands them out through getList.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SystemMessageModel;

import java.util.List;

import org.json.JSONException;

public class SystemMessageResponse extends BaseResponse {
    private List<SystemMessageModel> list;

    @Override
    public void parseInfo(String json) throws JSONException {
        String listJson = getString("list");
        // A missing or empty value returns early and leaves list null, so callers of getList must
        // handle null.
        if (TextUtils.isEmpty(listJson)) {
            return;
        }
        list = App.getGson().fromJson(listJson,
                new TypeToken<List<SystemMessageModel>>() {
                }.getType());
    }

    /**
     * Returns the field itself, so callers share the list this response holds.
     */
    public List<SystemMessageModel> getList() {
        return list;
    }
}
