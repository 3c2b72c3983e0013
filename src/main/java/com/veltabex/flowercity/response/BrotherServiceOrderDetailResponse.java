/*
 * Maps the info field onto a ServiceOrderModel and, when parsing yields a model, stamps it with
 * the current time from DateUtils.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.dorridex.baselib.utils.DateUtils;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ServiceOrderModel;

import org.json.JSONException;

public class BrotherServiceOrderDetailResponse extends BaseResponse {

    private ServiceOrderModel model;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        String info = getString("info");
        // Null or empty info leaves model null.
        if (TextUtils.isEmpty(info)) {
            return;
        }

        model = App.getGson().fromJson(info, ServiceOrderModel.class);
        // Gson can yield null, so the stamp is set only on a real model; it records when this
        // response was parsed on the device.
        if (null != model) {
            model.setThisTime(DateUtils.getTimeMillis());
        }
    }

    public ServiceOrderModel getModel() {
        return model;
    }
}
