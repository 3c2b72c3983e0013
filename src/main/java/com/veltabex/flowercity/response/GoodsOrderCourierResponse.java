/*
 * Deserializes the parseInfo argument directly as a JSON array of CourierInfoModel into the public
 * list field; Gson returns null for null or empty text, leaving list null.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.CourierInfoModel;

import java.util.List;

import org.json.JSONException;

public class GoodsOrderCourierResponse extends BaseResponse {
    public List<CourierInfoModel> list;

    @Override
    public void parseInfo(String info) throws JSONException {
        list = App.getGson().fromJson(info, new TypeToken<List<CourierInfoModel>>() {
        }.getType());
    }
}
