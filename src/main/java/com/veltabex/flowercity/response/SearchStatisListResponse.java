/*
 * Decodes the whole raw response text into a SearchStatisModel with App.getGson(); setModel lets
 * callers replace or clear it afterwards.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SearchStatisModel;

import org.json.JSONException;

public class SearchStatisListResponse extends BaseResponse {

    private SearchStatisModel model;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        model = App.getGson().fromJson(rawResponse, SearchStatisModel.class);
    }

    public SearchStatisModel getModel() {
        return model;
    }

    /**
     * A later parseInfo call overwrites whatever was set here.
     */
    public void setModel(SearchStatisModel model) {
        this.model = model;
    }
}
