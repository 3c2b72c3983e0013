package com.dorridex.baselib.entity;

import org.json.JSONException;

/**
 * 通用返回：不解析 data，调用方通过 content 或 getString/getInt/getDouble 读取。
 */
public class DefaultResponse extends BaseResponse {

    @Override
    public void parseInfo(String content) throws JSONException {
        // content 已由 parseJson 保存
    }
}
