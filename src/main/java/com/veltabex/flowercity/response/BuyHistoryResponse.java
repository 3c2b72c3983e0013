/*
 * Reads the list field and maps it to BuyHistoryModel items, exposed through getList().
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.BuyHistoryModel;

import java.util.List;

import org.json.JSONException;

public class BuyHistoryResponse extends BaseResponse {

    private List<BuyHistoryModel> list;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        // The local name shadows the field, hence this.list below; empty input leaves getList()
        // returning null.
        String list = getString("list");
        if (TextUtils.isEmpty(list)) {
            return;
        }

        this.list = App.getGson().fromJson(list, new TypeToken<List<BuyHistoryModel>>() {
        }.getType());
    }

    public List<BuyHistoryModel> getList() {
        return list;
    }
}
