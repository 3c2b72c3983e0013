/*
 * Turns the server's JSON reply into public fields that callers read after parseJson returns:
 * returnNo holds the status, message the text to show and content the data payload. A code of 1
 * with an object or array payload passes that text to the subclass's parseInfo, and the getters
 * re-parse content for single fields. An empty body instead maps the transport errCode to a fixed
 * message.
 */
package com.dorridex.baselib.entity;

import android.text.TextUtils;

import com.dorridex.baselib.utils.JLog;
import com.dorridex.baselib.utils.LogUtils;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse {

	public String content;
	/**
	 * -1 means not yet parsed, and it is also what optInt yields when the reply has no code.
	 */
	public int returnNo = -1;
	public String message;
	private Object tag;

	public void parseJson(String json, int errCode) {
		JLog.e("json", "json --- " + json);
		JLog.e("json", "code --- " + errCode);
		try {
			// With no body, errCode becomes the status; codes outside the listed ones leave
			// message as it was.
			if (TextUtils.isEmpty(json)) {
				returnNo = errCode;
				if (returnNo == 500) {
					message = "服务器链接失败";
				} else if (returnNo == 404) {
					message = "链接失效";
				} else if (returnNo == 405) {
					message = "不支持的请求资源";
				} else if (returnNo == 403) {
					message = "未授权";
				} else if (returnNo == 503) {
					message = "服务器正在维护";
				} else if (returnNo == 401) {
					message = "请重新登录";
				} else if (returnNo == 110) {
					message = "账号被禁用";
				}
				return;
			}
			JSONObject jsonObject = new JSONObject(json);
			returnNo = jsonObject.optInt("code", -1);
			String msg = jsonObject.optString("msg");
			// msg only fills message when message is still empty, so text set earlier on this
			// object is kept.
			if (TextUtils.isEmpty(message)) {
				message = msg;
			}
			if (returnNo == 1) {
				if(jsonObject.optJSONObject("data")!=null){
					content = jsonObject.optJSONObject("data").toString();
					// parseInfo runs after content is set, so a subclass can use the getters that
					// take no content argument inside it.
					parseInfo(content);
				}else if(jsonObject.optJSONArray("data")!=null){
					content = jsonObject.optJSONArray("data").toString();
					parseInfo(content);
				}else{
                    // A data value that is neither an object nor an array is stored as text, and
                    // parseInfo is not called.
                    content = jsonObject.optString("data");
				}
			}else if(returnNo==401){
				message="请重新登录";
			}else if(returnNo==110){
				message="账号被禁用";
			}
		} catch (JSONException e) {
			// Reached on malformed JSON or on a parseInfo failure; both cases set returnNo to 0.
			LogUtils.e("BaseResponse", "json格式有误:"+e.getMessage());
			returnNo = 0;
			message = "数据格式错误";
		}catch (JsonSyntaxException e) {
			returnNo    = 0;
			LogUtils.e("BaseResponse", "json格式有误:"+e.getMessage());
			message = "数据格式错误";
		}
	}

	public String getString(String field) throws JSONException {
		return getString(content, field);
	}

	public String getString(String content, String field) throws JSONException {
		if (content == null)
			return null;
		if (field == null)
			return null;
		JSONObject json = new JSONObject(content);
		if (json.has(field)){
			if(json.optJSONObject(field)!=null){
				return json.optJSONObject(field).toString();
			}else if(json.optJSONArray(field)!=null){
				return json.optJSONArray(field).toString();
			}else {
				return json.optString(field);
			}
		}

		return null;
	}

	public double getDouble(String field) throws JSONException {
		if (content == null)
			return 0.00;
		JSONObject json = new JSONObject(content);
		return json.has(field) ? json.optDouble(field, 0.00) : 0.00;
	}

	public int getInt(String field, int def) throws JSONException {
		return getInt(content, field, def);
	}

	public int getInt(String content, String field, int def)
			throws JSONException {
		if (content == null || content.length() == 0)
			return def;
		if (field == null || field.length() == 0)
			return def;
		JSONObject json = new JSONObject(content);
		return json.has(field) ? json.optInt(field, def) : def;
	}

	// ======================================抽象方法========================================
	public abstract void parseInfo(String content) throws JSONException;

	public Object getTag() {
		return tag;
	}

	public BaseResponse setTag(Object tag) {
		this.tag = tag;
		return this;
	}
}
