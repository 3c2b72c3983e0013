/*
 * Parses the raw json argument as an object and keeps its url value as the photo returned by
 * getPhoto.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadFileResponse extends BaseResponse {
    private String photo;

    @Override
    public void parseInfo(String json) throws JSONException {
        // Empty input leaves photo null instead of letting new JSONObject throw.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject obj = new JSONObject(json);
        // optString gives an empty string, not null, when url is missing.
        photo = obj.optString("url");
    }

    public String getPhoto() {
        return photo;
    }
}
