/*
 * Builds a seedling detail: "info" becomes the main SeedlingModel, then "trade_safe" and
 * "is_agency" are attached to it, and "recom" becomes a separate recommendation list. The
 * attachment steps need the model, so "info" is parsed first; with no model those two values are
 * dropped.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.model.TradeSafeModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class SeedlingResponse extends BaseResponse {

    private SeedlingModel model;
    private List<SeedlingModel> recom;

    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String info = getString("info");
        if (!TextUtils.isEmpty(info)) {
            model = App.getGson().fromJson(info, SeedlingModel.class);
        }
        String tradeSafe = getString("trade_safe");
        // 0 is passed to getInt as the default value.
        int is_agency = getInt("is_agency", 0);
        // trade_safe is decoded only when there is a model to hold it and the text is non-empty.
        if (model != null && !TextUtils.isEmpty(tradeSafe)) {
            TradeSafeModel safeModel = App.getGson().fromJson(tradeSafe, TradeSafeModel.class);
            model.setTrade_safe(safeModel);
        }
        // is_agency reaches model whenever info produced a model, independently of trade_safe.
        if (model != null) {
            model.setIs_agency(is_agency);
        }

        // recom is parsed whether or not info produced a model.
        String seedList = getString("recom");
        if (!TextUtils.isEmpty(seedList)) {
            Type type = new TypeToken<List<SeedlingModel>>() {
            }.getType();
            recom = App.getGson().fromJson(seedList, type);
        }
    }

    public List<SeedlingModel> getRecom() {
        return recom;
    }

    public SeedlingModel getModel() {
        return model;
    }
}
