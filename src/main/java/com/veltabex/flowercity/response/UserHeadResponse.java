/*
 * Maps the whole data string onto one UserHeadModel with the shared Gson and stores it in the
 * public model field.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.UserHeadModel;

import org.json.JSONException;

public class UserHeadResponse extends BaseResponse {
    public UserHeadModel model;

    @Override
    public void parseInfo(String data) throws JSONException {
        model = App.getGson().fromJson(data, UserHeadModel.class);
    }
}
