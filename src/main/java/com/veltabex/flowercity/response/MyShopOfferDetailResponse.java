/*
 * Fills a SeedlingModel from the "info" value and a MyShopOfferModel from the "offer" value, each
 * decoded by App.getGson(). The two checks are independent, so after parseInfo either getter may
 * return null and callers must test both.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MyShopOfferModel;
import com.veltabex.flowercity.model.SeedlingModel;

import org.json.JSONException;

public class MyShopOfferDetailResponse extends BaseResponse {


    private SeedlingModel seedlingModel;
    private MyShopOfferModel offerModel;
    @Override
    public void parseInfo(String rawResponse) throws JSONException {
        String seedlingModelData = getString("info");
        if (!TextUtils.isEmpty(seedlingModelData)) {
            seedlingModel = App.getGson().fromJson(seedlingModelData, SeedlingModel.class);
        }
        String offerData = getString("offer");
        // An empty or null "offer" value leaves offerModel null even when the seedling part was
        // parsed.
        if (!TextUtils.isEmpty(offerData)) {
            offerModel = App.getGson().fromJson(offerData, MyShopOfferModel.class);
        }

    }

    public SeedlingModel getSeedlingModel() {
        return seedlingModel;
    }

    public MyShopOfferModel getOfferModel() {
        return offerModel;
    }
}
