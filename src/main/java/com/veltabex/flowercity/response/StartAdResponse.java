/*
 * Deserializes the whole data string as one StartAdModel with the shared Gson and exposes it
 * read-only.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.StartAdModel;

import org.json.JSONException;

public class StartAdResponse extends BaseResponse {
    private StartAdModel model;

    @Override
    public void parseInfo(String data) throws JSONException {
        model = App.getGson().fromJson(data, StartAdModel.class);
    }

    /**
     * Null before parseInfo runs or when the data was JSON null.
     */
    public StartAdModel getModel() {
        return model;
    }
}
