/*
 * Reads the info field through the base class and, when it is present, maps it onto an
 * AuthStatusModel.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.AuthStatusModel;

import org.json.JSONException;

public class AuthStatusResponse extends BaseResponse {

    private AuthStatusModel model;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        String info = getString("info");
        // A null or empty info returns early and leaves model null for getModel().
        if (TextUtils.isEmpty(info)) {
            return;
        }

        model = App.getGson().fromJson(info, AuthStatusModel.class);
    }

    public AuthStatusModel getModel() {
        return model;
    }
}
