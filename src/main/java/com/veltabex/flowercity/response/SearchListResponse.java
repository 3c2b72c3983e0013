/*
 * Maps the whole raw response text onto a SearchListModel with App.getGson(); a province_id string
 * rides alongside and is set only by callers.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SearchListModel;

import org.json.JSONException;

public class SearchListResponse extends BaseResponse {

    private SearchListModel model;
    private String province_id;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        model = App.getGson().fromJson(rawResponse, SearchListModel.class);
    }


    public SearchListModel getModel() {
        return model;
    }

    public String getProvince_id() {
        return province_id;
    }

    /**
     * Returns this so the setter can be chained; parseInfo never touches province_id.
     */
    public SearchListResponse setProvince_id(String province_id) {
        this.province_id = province_id;
        return this;
    }
}
