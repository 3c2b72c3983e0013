/*
 * Parses a token reply: code 200 stores token, and any other code is written into erroMessage as
 * its digits, so 403 gives "403". An empty body instead maps the transport errCode to a fixed
 * message.
 */
package com.dorridex.baselib.entity;

import android.text.TextUtils;

import com.dorridex.baselib.utils.JLog;
import com.dorridex.baselib.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RongResponse {
    public int returnNo = -1;
    public String erroMessage;
    public String token;

    public void parseJson(String json, int errCode) {
        JLog.e("json", "json --- " + json);
        JLog.e("json", "code --- " + errCode);
        try {
            if (TextUtils.isEmpty(json)) {
                returnNo = errCode;
                if (returnNo == 500) {
                    erroMessage = "服务器链接失败";
                } else if (returnNo == 404) {
                    erroMessage = "链接失效";
                } else if (returnNo == 405) {
                    erroMessage = "不支持的请求资源";
                } else if (returnNo == 403) {
                    erroMessage = "未授权";
                } else if (returnNo == 503) {
                    erroMessage = "服务器正在维护";
                }
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            returnNo = jsonObject.optInt("code", -1);
            // Success here is 200, not the 1 that BaseResponse checks.
            if (returnNo == 200) {
                token = jsonObject.optString("token");
            } else {
                erroMessage =  String.valueOf(returnNo);
            }
        } catch (JSONException e) {
            // returnNo is left unchanged, -1 on a fresh object, so only erroMessage reports the
            // bad reply.
            LogUtils.e("BaseResponse", "json格式有误:" + json);
            erroMessage = "数据格式有误";
        }
    }


}
