/*
 * Deserializes the whole data string as one WalletModel with the shared Gson and stores it in the
 * public model field.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.WalletModel;

import org.json.JSONException;

public class WalletResponse extends BaseResponse {
    public WalletModel model;

    @Override
    public void parseInfo(String data) throws JSONException {
        model = App.getGson().fromJson(data, WalletModel.class);
    }
}
