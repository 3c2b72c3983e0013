/*
 * Maps the whole parseInfo argument onto one IndexModel for getModel; Gson gives null for null or
 * empty text, and getModel then returns that null.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.IndexModel;

import org.json.JSONException;

public class IndexResponse extends BaseResponse {
    private IndexModel model;

    @Override
    public void parseInfo(String info) throws JSONException {
        model = App.getGson().fromJson(info, IndexModel.class);
    }

    public IndexModel getModel() {
        return model;
    }
}
