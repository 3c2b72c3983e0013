/*
 * Parses two category lists, my_cate and other_cate, into BrotherMyCateModel items and marks each
 * non-null item of the first as the user's own. Each list is parsed on its own guard, so one can
 * be filled while the other stays null.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.BrotherMyCateModel;

import java.util.List;

import org.json.JSONException;

public class BrotherMyCateResponse extends BaseResponse {

    private List<BrotherMyCateModel> myCate;
    private List<BrotherMyCateModel> otherCate;

    @Override
    public void parseInfo(String fromData) throws JSONException {
        String myCateJson = getString("my_cate");
        String otherCateJson = getString("other_cate");

        if (!TextUtils.isEmpty(myCateJson)) {
            myCate = App.getGson().fromJson(myCateJson, new TypeToken<List<BrotherMyCateModel>>() {
            }.getType());

            // Null entries inside the parsed array are skipped, so only real items get
            // setMyCate(true).
            if (null != myCate && myCate.size() > 0) {
                for (BrotherMyCateModel model : myCate) {
                    if (model == null) {
                        continue;
                    }
                    model.setMyCate(true);
                }
            }
        }

        // Items from other_cate are not passed to setMyCate here.
        if (!TextUtils.isEmpty(otherCateJson)) {
            otherCate = App.getGson().fromJson(otherCateJson, new TypeToken<List<BrotherMyCateModel>>() {
            }.getType());
        }
    }

    public List<BrotherMyCateModel> getMyCate() {
        return myCate;
    }

    public List<BrotherMyCateModel> getOtherCate() {
        return otherCate;
    }
}
