/*
 * Converts the "seedling" value into a list of SeedlingModel entries using App.getGson() and
 * stores it in the public list field.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SeedlingModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class MyOfferListResponse extends BaseResponse {

    public List<SeedlingModel> list;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String rawList = getString("seedling");
        // Only a null value skips parsing and leaves list null.
        if (rawList == null) return;
        Type type = new TypeToken<List<SeedlingModel>>() {
        }.getType();
        list = App.getGson().fromJson(rawList, type);
    }
}
