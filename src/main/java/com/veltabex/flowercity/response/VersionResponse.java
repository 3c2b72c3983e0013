/*
 * Deserializes the full data string as a VersionModel with the shared Gson. Gson's parse errors
 * are unchecked, so parseInfo declares none.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.VersionModel;

public class VersionResponse extends BaseResponse {
    public VersionModel model;

    @Override
    public void parseInfo(String data){
        model = App.getGson().fromJson(data, VersionModel.class);
    }
}
