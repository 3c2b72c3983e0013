/*
 * Parses the info field into one VideoModel and exposes it as a list with one element.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class VideoDetailResponse extends BaseResponse {
    public List<VideoModel> list;

    @Override
    public void parseInfo(String data) throws JSONException {
        String infoJson = getString("info");
        if (TextUtils.isEmpty(infoJson)) {
            return;
        }
        VideoModel model = App.getGson().fromJson(infoJson, VideoModel.class);
        // Gson returns null for JSON null text, and this guard keeps a null entry out of the list.
        if (model == null) {
            return;
        }
        // A capacity of 1 matches the one element added next.
        list = new ArrayList<>(1);
        list.add(model);
    }
}
