/*
 * Deserializes the whole parseInfo argument into a MsgIndexModel exposed through getModel.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MsgIndexModel;

import org.json.JSONException;

public class MsgIndexResponse extends BaseResponse {
    private MsgIndexModel model;

    @Override
    public void parseInfo(String info) throws JSONException {
        // Null or empty text returns before Gson, so getModel returns null in that case.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        model = App.getGson().fromJson(info, MsgIndexModel.class);
    }


    public MsgIndexModel getModel() {
        return model;
    }
}
