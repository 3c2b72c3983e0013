/*
 * Deserializes the whole parseInfo argument into a MarketIndexModel for getModel and carries a
 * province id that only setProvince_id writes.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MarketIndexModel;

import org.json.JSONException;

public class MarketIndexResponse extends BaseResponse {
    private MarketIndexModel model;
    private String province_id;

    @Override
    public void parseInfo(String info) throws JSONException {
        model = App.getGson().fromJson(info, MarketIndexModel.class);
    }

    public MarketIndexModel getModel() {
        return model;
    }

    public String getProvince_id() {
        return province_id;
    }

    /**
     * Returns this so the province can be set while building the response, before parsing.
     */
    public MarketIndexResponse setProvince_id(String province_id) {
        this.province_id = province_id;
        return this;
    }
}
