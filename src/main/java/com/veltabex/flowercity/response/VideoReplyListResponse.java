/*
 * Reads the list field and the total_reply count through the base class, turning the list into
 * CommentModel entries with the shared Gson.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.CommentModel;

import java.util.List;

import org.json.JSONException;

public class VideoReplyListResponse extends BaseResponse {
    public List<CommentModel> list;
    public int total_reply;

    @Override
    public void parseInfo(String data) throws JSONException {
        String listJson = getString("list");
        // Assigned before the list check, so the count is kept even when the list text is empty. 0
        // is passed as the default.
        total_reply = getInt("total_reply", 0);
        if (TextUtils.isEmpty(listJson)) {
            return;
        }
        list = App.getGson().fromJson(listJson,
                new TypeToken<List<CommentModel>>() {
                }.getType());
    }
}
