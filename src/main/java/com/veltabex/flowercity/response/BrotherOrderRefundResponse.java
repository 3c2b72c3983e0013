/*
 * Reads refund_info and maps it onto one OrderRefundModel.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.OrderRefundModel;

import org.json.JSONException;

public class BrotherOrderRefundResponse extends BaseResponse {

    private OrderRefundModel model;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        String refundInfo = getString("refund_info");

        // Null or empty refund_info returns early, leaving getModel() null.
        if (TextUtils.isEmpty(refundInfo))
            return;

        model = App.getGson().fromJson(refundInfo, OrderRefundModel.class);
    }

    public OrderRefundModel getModel() {
        return model;
    }
}
