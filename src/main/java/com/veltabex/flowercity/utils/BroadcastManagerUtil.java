/*
 * A process-wide singleton that registers broadcast receivers on the application context. It keeps
 * one receiver per action string, so a receiver can later be unregistered by its action. The send
 * methods build or reuse an Intent and broadcast it through that same context.
 */
package com.veltabex.flowercity.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * 广播工具
 *
 */
public class BroadcastManagerUtil {
    private static BroadcastManagerUtil instance;

    /**
     * The first caller's context sets up the instance, and contexts passed later are ignored. Only
     * the application context is kept, so passing an Activity does not keep it alive.
     */
    public static BroadcastManagerUtil getInstance(Context context) {
        if (null == instance) {
            instance = new BroadcastManagerUtil(context);
        }
        return instance;
    }

    private Map<String, BroadcastReceiver> receiverMap;

    private Context mContext;

    private BroadcastManagerUtil(Context mContext) {
        this.mContext = mContext.getApplicationContext();
        receiverMap = new HashMap<>();
    }

    /**
     * 添加广播
     */
    public void addAction(String action, BroadcastReceiver receiver) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            // If registration throws, the exception is printed and nothing is stored in the map.
            mContext.registerReceiver(receiver, filter);
            // A second receiver for the same action replaces the map entry. destroy(action) then
            // unregisters only the newest one, and the earlier receiver stays registered.
            receiverMap.put(action, receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送广播
     */
    public void sendBroadcast(String action) {
        sendBroadcast(action, "");
    }

    /**
     * 发送广播携带标识
     */
    public void sendBroadcast(String action, String tag) {
        Intent intent = new Intent();
        intent.setAction(action);
        // The tag travels under the extra key "String". The one-argument overload sends an empty
        // tag.
        intent.putExtra("String", tag);
        mContext.sendBroadcast(intent);
    }

    /**
     * 发送广播携带值
     */
    public void sendBroadcast(String action, Intent intent) {
        // The caller's intent is changed in place, and its action is overwritten.
        intent.setAction(action);
        mContext.sendBroadcast(intent);
    }

    public void sendBroadcast(Intent intent) {
        mContext.sendBroadcast(intent);
    }

    public void destroy(String action) {
        if (null != receiverMap) {
            // The entry is removed first, so a second destroy for the same action does nothing.
            BroadcastReceiver receiver = receiverMap.remove(action);
            if (null != receiver) {
                mContext.unregisterReceiver(receiver);
            }
        }
    }
}
