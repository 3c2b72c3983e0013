/*
 * Maps the entire raw response text onto an OssUploadModel using App.getGson(), with no key lookup
 * or empty check; getModel returns the result.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.OssUploadModel;

import org.json.JSONException;

public class OssResponse extends BaseResponse {

    private OssUploadModel model;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        model = App.getGson().fromJson(rawResponse, OssUploadModel.class);
    }

    public OssUploadModel getModel() {
        return model;
    }
}
