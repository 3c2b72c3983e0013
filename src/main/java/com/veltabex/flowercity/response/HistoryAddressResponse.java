/*
 * Deserializes the payload into a LocationModel and copies its address into the POI name field, so
 * code reading the POI name sees the stored address.
 */
package com.veltabex.flowercity.response;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.LocationModel;

import org.json.JSONException;

public class HistoryAddressResponse extends BaseResponse {
    private LocationModel model;

    @Override
    public void parseInfo(String info) throws JSONException {
        model = App.getGson().fromJson(info, LocationModel.class);
        // Gson returns null for empty text; the guard then skips the copy.
        if (model == null) {
            return;
        }
        model.setPoiName(model.getAddress());
    }

    public LocationModel getModel() {
        return model;
    }
}
