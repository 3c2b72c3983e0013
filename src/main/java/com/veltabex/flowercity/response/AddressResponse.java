/*
 * Parses a response whose whole body is a JSON array of AddressModel items, using the app's shared
 * Gson instance. It also carries a search string that callers attach through a chained setter.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.AddressModel;

import java.util.List;

import org.json.JSONException;

public class AddressResponse extends BaseResponse {

    private List<AddressModel> list;
    private String searchContent;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        // A null or empty body returns early and leaves list null, so callers must null-check
        // getList().
        if (TextUtils.isEmpty(fromData)) {
            return;
        }

        list = App.getGson().fromJson(fromData,
                new TypeToken<List<AddressModel>>() {
                }.getType());
    }

    public List<AddressModel> getList() {
        return list;
    }

    public String getSearchContent() {
        return searchContent;
    }

    /**
     * Returns this so the search text can be set in the same expression that creates or passes the
     * response.
     */
    public AddressResponse setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        return this;
    }
}
