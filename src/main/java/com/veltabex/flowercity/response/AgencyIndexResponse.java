/*
 * Maps the whole response body onto one AgencyIndexModel with the shared Gson instance.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.AgencyIndexModel;

import org.json.JSONException;

public class AgencyIndexResponse extends BaseResponse {

    private AgencyIndexModel model;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        // There is no empty check here: the body goes straight to Gson, so model is whatever Gson
        // yields for it.
        model = App.getGson().fromJson(fromData, AgencyIndexModel.class);
    }

    public AgencyIndexModel getModel() {
        return model;
    }
}
