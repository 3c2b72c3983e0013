/*
 * Flattens a grouped category list into one list of SelectClassModel plus an index map for jumping
 * to each group. The whole body is parsed into a CateListModel, each group's items are appended in
 * order, and the group's key is copied onto its first item and mapped, lowercased, to the position
 * where that group starts.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.CateListModel;
import com.veltabex.flowercity.model.SelectClassKeyModel;
import com.veltabex.flowercity.model.SelectClassModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class CateListResponse extends BaseResponse {

    private CateListModel model;

    public List<SelectClassModel> list;
    public HashMap<String, Integer> map;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        model = App.getGson().fromJson(fromData, CateListModel.class);

        if (null == model)
            return;

        // list is created before the empty check, so an empty cate_list yields an empty list while
        // map stays null.
        list = new ArrayList<>();
        if (null == model.getCate_list() || model.getCate_list().size() == 0) {
            return;
        }

        map = new HashMap<>();
        for (SelectClassKeyModel keyModel : model.getCate_list()) {
            // Groups with no items are skipped entirely and get no map entry.
            if (null != keyModel && keyModel.getList().size() != 0) {
                if (!TextUtils.isEmpty(keyModel.getKey())) {
                    if (keyModel.getList().get(0) != null) {
                        keyModel.getList().get(0).setKey(keyModel.getKey());
                    }
                    // list.size() before addAll is this group's start index: groups A with 3 items
                    // then B with 2 give a to 0, b to 3, and a list size of 5.
                    map.put(keyModel.getKey().toLowerCase(), list.size());
                }
                list.addAll(keyModel.getList());
            }
        }
    }
}
