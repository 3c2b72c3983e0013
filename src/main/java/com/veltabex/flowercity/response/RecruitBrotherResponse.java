/*
 * Decodes the whole raw response text, not a keyed value, into one RecruitBrotherModel with
 * App.getGson() and returns it from getModel.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.RecruitBrotherModel;

import org.json.JSONException;

public class RecruitBrotherResponse extends BaseResponse {

    private RecruitBrotherModel model;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        model = App.getGson().fromJson(rawResponse, RecruitBrotherModel.class);
    }

    public RecruitBrotherModel getModel() {
        return model;
    }
}
