/*
 * Decodes the whole raw response text into one ShareModel with App.getGson(), with no key lookup
 * or empty check, returned by getShareModel.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShareModel;

import org.json.JSONException;

public class ShareResponse extends BaseResponse {

    private ShareModel shareModel;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        shareModel = App.getGson().fromJson(rawResponse, ShareModel.class);
    }

    public ShareModel getShareModel() {
        return shareModel;
    }
}
