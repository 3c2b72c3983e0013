/*
 * Reads the record field through the base class getString and deserializes it into WalletInModel
 * entries stored in wallets.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.WalletInModel;

import java.util.List;

import org.json.JSONException;

public class WalletLogResponse extends BaseResponse {
    public List<WalletInModel> wallets;

    @Override
    public void parseInfo(String data) throws JSONException {
        String str = getString("record");
        // Null or empty record text returns early, so wallets stays null instead of being an empty
        // list.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        wallets = App.getGson().fromJson(str,
                new TypeToken<List<WalletInModel>>() {
                }.getType());
    }
}
