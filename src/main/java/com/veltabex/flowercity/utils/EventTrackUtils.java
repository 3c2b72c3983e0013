/*
 * Sends usage events, each a type plus an id, to common/operaRecord without waiting for or
 * handling any response. The singleton is rebuilt whenever a different context is passed. The
 * static context is the one every request is sent with.
 */
package com.veltabex.flowercity.utils;

import android.content.Context;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.app.App;

/**
 * 事件跟踪处理方法
 *
 **/

public class EventTrackUtils {
    private static EventTrackUtils instance;
    private static Context context;

    public static EventTrackUtils getInstance(Context context) {
        // This compares by identity, so passing any other Context object replaces both the
        // instance and the stored context.
        if (instance == null || EventTrackUtils.context == null || EventTrackUtils.context != context) {
            EventTrackUtils.context = context;
            instance = new EventTrackUtils();
        }
        return instance;
    }

    public void add(int type, int id) {
        // An int id is sent as a string, so 12 becomes "12".
        add(type, String.valueOf(id));
    }

    /**
     * 统计事件信息
     */
    public void add(int type, String id) {
        HttpRequest mHttpRequest = new HttpRequest<DefaultResponse>();
        mHttpRequest.with(context)
                .setApiCode("common/operaRecord")
                .addParam("token", App.getToken())
                .addParam("type", type)
                .addParam("id", id)
                .setListener(null)
                .start(new DefaultResponse());
    }
}
