/*
 * Receives JPush broadcasts and branches on the intent action. Every action is logged with a dump
 * of its extras. Only notification-received and notification-opened pass the payload's extra
 * string on to a JPushManager, which is created on the first broadcast and kept for the life of
 * this receiver instance. Registration, custom-message, rich-push and connection actions are only
 * logged, and unknown actions get a generic log line.
 */
package com.veltabex.flowercity.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Created on first use inside onReceive, so its Handler is bound to the thread that delivers
     * the broadcast.
     */
    private JPushManager jPushManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (jPushManager == null) {
            jPushManager = new JPushManager();
        }
        // Any exception, including one from missing extras, is caught and logged, so onReceive
        // never throws.
        try {
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt falls back to 0 when the key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");

                String content = bundle.getString("cn.jpush.android.ALERT");
                String extras = bundle.getString("cn.jpush.android.EXTRA");

                Logger.d(TAG, "[MyReceiver] 接收到推送下来的extras: " + extras);
                // A received notification triggers nothing beyond logging, because
                // notificationReceived has an empty body.
                jPushManager.notificationReceived(context, extras);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String content = bundle.getString("cn.jpush.android.ALERT");

                String extras = bundle.getString("cn.jpush.android.EXTRA");
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知" + extras);

                // The raw extra JSON string is what Navigator later parses into a route.
                jPushManager.notificationOpened(context, extras);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Read from the intent rather than the bundle, with false as the default when the
                // extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logger.e(TAG, "[MyReceiver] onReceive failed for " + intent.getAction() + ": " + Log.getStackTraceString(e));
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per key and reads each with the getter that matches its stored type: the
        // notification id as int, the connection flag as boolean, everything else as String, with
        // the extra expanded field by field.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra adds no line at all, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON field becomes its own line. For an extra of
                    // {"a":1,"b":"x"}, the output gains key:cn.jpush.android.EXTRA, value: [a - 1]
                    // and then the same for b, in the iterator's order.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON drops the extra from the dump but does not stop the other
                    // keys.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


}
