/*
 * Reads two values: "history" becomes a single HMXGModel whether the server sends one object or an
 * array of them, and "service_list" becomes a list of HMXGModel entries. Both come through the
 * BaseResponse getString helper and are decoded with App.getGson(), and each is guarded separately
 * so one can be null while the other fills.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.HMXGModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class ServiceGetMyCateListResponse extends BaseResponse {

    private List<HMXGModel> serviceList;
    private HMXGModel history;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String serviceHistory = getString("history");
        if (!TextUtils.isEmpty(serviceHistory)) {
            // history may come as an array; only its first entry is used
            if (serviceHistory.startsWith("[")) {
                Type type = new TypeToken<List<HMXGModel>>() {
                }.getType();
                List<HMXGModel> m = App.getGson().fromJson(serviceHistory, type);
                // For a two-element array, history becomes element 0 and element 1 is dropped;
                // "[]" gives size 0 and leaves history null.
                if (m != null && m.size() > 0) {
                    history = m.get(0);
                }
            } else {
                history = App.getGson().fromJson(serviceHistory, HMXGModel.class);
            }
        }


        // "service_list" fills serviceList, which stays null when the value is null or empty.
        String rawServiceList = getString("service_list");
        if (!TextUtils.isEmpty(rawServiceList)) {
            Type type = new TypeToken<List<HMXGModel>>() {
            }.getType();
            serviceList = App.getGson().fromJson(rawServiceList, type);
        }

    }

    public List<HMXGModel> getServiceList() {
        return serviceList;
    }

    public HMXGModel getHistory() {
        return history;
    }
}
