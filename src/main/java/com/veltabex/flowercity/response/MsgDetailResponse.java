/*
 * Maps the detail value, fetched through the inherited getString, onto the public MessageModel
 * field; Gson returns null for null or empty text, so model may be null.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MessageModel;

import org.json.JSONException;

public class MsgDetailResponse extends BaseResponse {
    public MessageModel model;

    @Override
    public void parseInfo(String info) throws JSONException {
        String data = getString("detail");
        model = App.getGson().fromJson(data, MessageModel.class);
    }
}
