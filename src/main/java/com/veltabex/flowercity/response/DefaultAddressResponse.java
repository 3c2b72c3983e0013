/*
 * Deserializes the parseInfo argument itself, not a keyed field, into an AddressModel for
 * getModel.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.AddressModel;

import org.json.JSONException;

public class DefaultAddressResponse extends BaseResponse {
    private AddressModel model;

    @Override
    public void parseInfo(String data) throws JSONException {
        // Null or empty text returns early, so getModel stays null until a non-empty payload
        // arrives.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        model = App.getGson().fromJson(data, AddressModel.class);
    }

    public AddressModel getModel() {
        return model;
    }
}
