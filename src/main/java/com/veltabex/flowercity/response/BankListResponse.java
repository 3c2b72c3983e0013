/*
 * Reads the list field through the base class and maps it to a list of BankModel with the shared
 * Gson instance.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.BankModel;

import java.util.List;

import org.json.JSONException;

public class BankListResponse extends BaseResponse {

    public List<BankModel> list;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        // The local name shadows the field, so the field is assigned through this.list below; an
        // empty value leaves it null.
        String list = getString("list");
        if (TextUtils.isEmpty(list)) {
            return;
        }

        this.list = App.getGson().fromJson(list, new TypeToken<List<BankModel>>() {
        }.getType());
    }
}
