/*
 * Decodes the "seedling_list" value into SeedlingModel entries with App.getGson(); getList hands
 * them out.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SeedlingModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class PublishDFXXCateInfoResponse extends BaseResponse {

    private List<SeedlingModel> list;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String rawStr = getString("seedling_list");
        // Parsing happens only for non-empty text, so getList returns null when the key has no
        // content.
        if (!TextUtils.isEmpty(rawStr)) {
            // The TypeToken keeps the SeedlingModel element type for Gson.
            Type type = new TypeToken<List<SeedlingModel>>() {
            }.getType();
            list = App.getGson().fromJson(rawStr, type);
        }
    }

    public List<SeedlingModel> getList() {
        return list;
    }
}
