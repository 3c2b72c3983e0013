/*
 * Decodes the whole raw response text, not a single key, into one NewsInfoModel with
 * App.getGson(); getModel returns it.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.NewsInfoModel;

import org.json.JSONException;

public class NewsInfoResponse extends BaseResponse {

    private NewsInfoModel model;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        model = App.getGson().fromJson(rawResponse, NewsInfoModel.class);
    }

    public NewsInfoModel getModel() {
        return model;
    }
}
