/*
 * Flattens a grouped city list into one list of CityModel with an index map by key, putting a row
 * that holds the hot cities first when there are any. Each group's key is set on its first item
 * and mapped, lowercased, to the position where that group starts.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.CityKeyModel;
import com.veltabex.flowercity.model.CityListModel;
import com.veltabex.flowercity.model.CityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class CityListResponse extends BaseResponse {

    private CityListModel model;

    public List<CityModel> list;
    public HashMap<String, Integer> map;

    @Override
    public void parseInfo(String fromData) throws JSONException {

        model = App.getGson().fromJson(fromData, CityListModel.class);

        if (null == model)
            return;

        list = new ArrayList<>();
        if (null != model.getHot_city() && model.getHot_city().size() > 0) {
            // The hot cities ride in one synthetic CityModel at index 0, which shifts every group
            // start by one.
            CityModel cityModel = new CityModel();
            cityModel.setHot(model.getHot_city());
            list.add(cityModel);
        }

        // Without city groups the method returns with map null, though list may already hold the
        // hot row.
        if (null == model.getCity_list() || model.getCity_list().size() == 0) {
            return;
        }

        map = new HashMap<>();
        for (CityKeyModel cityKeyModel : model.getCity_list()) {
            if (null != cityKeyModel && cityKeyModel.getList().size() != 0) {
                if (!TextUtils.isEmpty(cityKeyModel.getKey())) {
                    if (cityKeyModel.getList().get(0) != null) {
                        cityKeyModel.getList().get(0).setKey(cityKeyModel.getKey());
                    }
                    // With a hot row present, group A of 2 cities followed by group B maps a to 1
                    // and b to 3.
                    map.put(cityKeyModel.getKey().toLowerCase(), list.size());
                }
                list.addAll(cityKeyModel.getList());
            }
        }
    }
}
