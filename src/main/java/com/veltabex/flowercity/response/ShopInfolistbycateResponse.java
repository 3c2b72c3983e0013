/*
 * Parses the whole data string as a JSON array of SeedlingModel with the app's shared Gson.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SeedlingModel;

import java.util.List;

import org.json.JSONException;

public class ShopInfolistbycateResponse extends BaseResponse {
    public List<SeedlingModel> list;

    @Override
    public void parseInfo(String data) throws JSONException {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds SeedlingModel entries instead of untyped maps.
        list = App.getGson().fromJson(data,
                new TypeToken<List<SeedlingModel>>() {
                }.getType());
    }
}
