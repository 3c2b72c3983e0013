/*
 * Deserializes the seedling field, fetched through the base class getString, into a list of
 * SeedlingModel with the shared Gson.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SeedlingModel;

import java.util.List;

import org.json.JSONException;

public class WantBuyListResponse extends BaseResponse {
    public List<SeedlingModel> list;

    @Override
    public void parseInfo(String data) throws JSONException {
        String str = getString("seedling");
        // Only null is checked here, so an empty string still reaches Gson, which returns null for
        // empty input.
        if (str == null) {
            return;
        }
        list = App.getGson().fromJson(str,
                new TypeToken<List<SeedlingModel>>() {
                }.getType());
    }
}
