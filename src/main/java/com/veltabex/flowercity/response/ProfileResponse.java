/*
 * Turns the "list" value into ProfileModel entries with App.getGson(), kept in the public list
 * field.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ProfileModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class ProfileResponse extends BaseResponse {

    public List<ProfileModel> list;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String rawList = getString("list");
        // Null or empty text returns early, leaving list null, so readers must null-check it.
        if (TextUtils.isEmpty(rawList)) return;
        Type type = new TypeToken<List<ProfileModel>>() {
        }.getType();
        list = App.getGson().fromJson(rawList, type);
    }

}
