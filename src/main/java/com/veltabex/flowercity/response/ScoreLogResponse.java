/*
 * Reads the "record" value through the BaseResponse getString helper and decodes it into
 * ScoreInModel entries with App.getGson(), stored in the public records field.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ScoreInModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class ScoreLogResponse extends BaseResponse {

    public List<ScoreInModel> records;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        // The "record" array fills records, which stays null when the value is null or empty.
        String rawList = getString("record");
        if (TextUtils.isEmpty(rawList)) {
            return;
        }
        // The anonymous TypeToken carries the generic element type, so Gson builds ScoreInModel
        // objects.
        Type type = new TypeToken<List<ScoreInModel>>() {
        }.getType();
        records = App.getGson().fromJson(rawList, type);
    }
}
