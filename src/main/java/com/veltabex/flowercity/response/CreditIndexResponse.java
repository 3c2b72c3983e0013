/*
 * Turns a credit index reply into a phone string and a CreditIndexModel, both fetched by key
 * through the inherited getString and read back through the getters.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.CreditIndexModel;

import org.json.JSONException;

public class CreditIndexResponse extends BaseResponse {
    private CreditIndexModel model;
    private String phone;

    @Override
    public void parseInfo(String info) throws JSONException {
        // Read before the empty check below, so phone is set even when info is empty.
        phone = getString("tel");

        String data = getString("info");
        if (TextUtils.isEmpty(data)) {
            return;
        }

        model = App.getGson().fromJson(data, CreditIndexModel.class);
    }

    public CreditIndexModel getModel() {
        return model;
    }

    public String getPhone() {
        return phone;
    }
}
