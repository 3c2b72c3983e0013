/*
 * Reads the seedling_list field and maps it to a list of SeedlingModel held in the public list
 * field.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SeedlingModel;

import java.util.List;

import org.json.JSONException;

public class BrotherConsignListResponse extends BaseResponse {

    public List<SeedlingModel> list;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        String seedling_list = getString("seedling_list");
        // Only null stops here; an empty string still goes on to Gson.
        if (seedling_list == null)
            return;

        list = App.getGson().fromJson(seedling_list, new TypeToken<List<SeedlingModel>>() {
        }.getType());
    }
}
