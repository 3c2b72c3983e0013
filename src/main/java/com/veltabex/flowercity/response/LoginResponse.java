/*
 * Parses the login reply with org.json into public counters, and through the app's Gson into a
 * UserInfoModel and a NewOrderModel. Each counter missing from the reply falls back to 0.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.NewOrderModel;
import com.veltabex.flowercity.model.UserInfoModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponse extends BaseResponse {
    public int msg_num;
    public int today_checkin;
    public int trade_num;
    public double total_sale;
    public int sale;
    public int purchase;
    public int server;
    public int recent_contact_num;
    public UserInfoModel userInfoModel;
    private NewOrderModel newOrderModel;

    @Override
    public void parseInfo(String info) throws JSONException {

        // Empty or null info skips all parsing, leaving every field at 0, 0.0 or null.
        if (!TextUtils.isEmpty(info)) {
            JSONObject jsonObject = new JSONObject(info);
            today_checkin = jsonObject.optInt("today_checkin", 0);
            msg_num = jsonObject.optInt("msg_num", 0);
            trade_num = jsonObject.optInt("trade_num", 0);
            total_sale = jsonObject.optDouble("total_sale", 0);
            // optString gives an empty string for a missing key, so the nested counters below are
            // read only when new_order is present.
            String newOrderInfo = jsonObject.optString("new_order");
            if (!TextUtils.isEmpty(newOrderInfo)) {
                // The sale, purchase and server counts come out of the new_order text through the
                // inherited getInt, with 0 passed as the fallback.
                sale = getInt(newOrderInfo, "sale", 0);
                purchase = getInt(newOrderInfo, "purchase", 0);
                server = getInt(newOrderInfo, "server", 0);
            }
            recent_contact_num = jsonObject.optInt("recent_contact_num", 0);
            if (jsonObject.has("user_info")) {
                userInfoModel = App.getGson().fromJson(jsonObject.optString("user_info"), UserInfoModel.class);
            }
            // The same new_order text is also mapped whole onto NewOrderModel, so its counts exist
            // both as fields here and in the model.
            if (jsonObject.has("new_order")) {
                newOrderModel = App.getGson().fromJson(jsonObject.optString("new_order"), NewOrderModel.class);
            }
        }
    }
}
