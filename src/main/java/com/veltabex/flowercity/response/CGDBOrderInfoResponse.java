/*
 * Parses an order detail split across two fields: order becomes one CGDBOrderModel and items
 * becomes a list of CGDBOrderGoodsModel.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.CGDBOrderGoodsModel;
import com.veltabex.flowercity.model.CGDBOrderModel;

import java.util.List;

import org.json.JSONException;

public class CGDBOrderInfoResponse extends BaseResponse {

    private CGDBOrderModel model;
    private List<CGDBOrderGoodsModel> list;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        String orderJson = getString("order");
        String itemJson = getString("items");

        // Each field is guarded on its own, so a response with items but no order still fills the
        // list and leaves getModel() null, and the reverse also holds.
        if (!TextUtils.isEmpty(orderJson)) {
            model = App.getGson().fromJson(orderJson, CGDBOrderModel.class);
        }

        if (!TextUtils.isEmpty(itemJson)) {
            list = App.getGson().fromJson(itemJson, new TypeToken<List<CGDBOrderGoodsModel>>() {
            }.getType());
        }
    }

    public CGDBOrderModel getModel() {
        return model;
    }

    public List<CGDBOrderGoodsModel> getList() {
        return list;
    }
}
