/*
 * Decodes the "list" value into ScorePayModel entries with App.getGson(), kept in the public list
 * field.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ScorePayModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class ScorePayListResponse extends BaseResponse {

    public List<ScorePayModel> list;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String rawList = getString("list");
        // Null or empty text returns early, so list stays null rather than empty, for callers to
        // check.
        if (TextUtils.isEmpty(rawList)) {
            return;
        }
        Type type = new TypeToken<List<ScorePayModel>>() {
        }.getType();
        list = App.getGson().fromJson(rawList, type);
    }
}
