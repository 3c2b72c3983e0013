/*
 * Deserializes the list value of a repayment reply into CreditRepaymentModel items for getList;
 * the value is fetched by key through the inherited getString rather than from the info argument.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.CreditRepaymentModel;

import java.util.List;

import org.json.JSONException;

public class CreditRepaymentResponse extends BaseResponse {
    private List<CreditRepaymentModel> list;

    @Override
    public void parseInfo(String info) throws JSONException {
        String data = getString("list");
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // The anonymous TypeToken keeps the element type at runtime, so Gson builds
        // CreditRepaymentModel objects instead of generic maps.
        list = App.getGson().fromJson(data, new TypeToken<List<CreditRepaymentModel>>() {
        }.getType());
    }

    public List<CreditRepaymentModel> getList() {
        return list;
    }
}
