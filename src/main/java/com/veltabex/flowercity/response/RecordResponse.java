/*
 * Parses the "record" value into RecordModel entries with App.getGson(); getList returns them.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.RecordModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class RecordResponse extends BaseResponse {

    private List<RecordModel> list;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String rawStr = getString("record");
        // Null or empty text ends parsing early, so getList returns null rather than an empty
        // list.
        if (TextUtils.isEmpty(rawStr)) {
            return;
        }
        // The TypeToken tells Gson which element type to build.
        Type type = new TypeToken<List<RecordModel>>() {
        }.getType();
        list = App.getGson().fromJson(rawStr, type);
    }

    public List<RecordModel> getList() {
        return list;
    }
}
