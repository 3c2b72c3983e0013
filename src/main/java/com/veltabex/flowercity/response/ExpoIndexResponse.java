/*
 * Deserializes the whole payload into an ExpoIndexModel, then stamps every non-null entry of its
 * expo list with one shared parse-time timestamp.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ExpoIndexModel;
import com.veltabex.flowercity.model.ExpoModel;

import org.json.JSONException;

/**
 * description : 花博会 首页
 */

public class ExpoIndexResponse extends BaseResponse {
    private ExpoIndexModel model;

    @Override
    public void parseInfo(String info) throws JSONException {
        model = App.getGson().fromJson(info, ExpoIndexModel.class);
        // A null model, a null list or an empty list leaves nothing to stamp.
        if (model == null) {
            return;
        }
        if (model.getExpo_list() == null) {
            return;
        }
        if (model.getExpo_list().size() <= 0) {
            return;
        }
        // Read once before the loop so all items get the same millisecond value rather than
        // slightly different times.
        long now = System.currentTimeMillis();
        for (ExpoModel item : model.getExpo_list()) {
            if (item == null) {
                continue;
            }
            item.setThisTime(now);
        }
    }

    public ExpoIndexModel getModel() {
        return model;
    }
}
