/*
 * Maps the whole raw response text onto a PhoneScoreModel through App.getGson(), without checking
 * for empty input, and exposes it through getModel.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.PhoneScoreModel;

import org.json.JSONException;

public class PhoneScoreResponse extends BaseResponse {
    private PhoneScoreModel model;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        model = App.getGson().fromJson(rawResponse, PhoneScoreModel.class);
    }

    public PhoneScoreModel getModel() {
        return model;
    }
}
