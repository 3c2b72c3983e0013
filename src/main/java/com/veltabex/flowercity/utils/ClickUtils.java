/*
 * A login gate: it reports the user as logged out when the uid or the token is empty, and by
 * default opens LoginActivity in that case.
 */
package com.veltabex.flowercity.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.veltabex.flowercity.activity.LoginActivity;
import com.veltabex.flowercity.app.App;

public class ClickUtils {


    public static boolean isNoLogin(Context context) {
        return isNoLogin(context, true);
    }

    /**
     * 是否未登录
     */
    public static boolean isNoLogin(Context context, boolean isToLogin) {
        // Either value being empty counts as logged out. Pass isToLogin as false to check without
        // opening the login screen. Callers should stop their own action when this returns true.
        if (TextUtils.isEmpty(App.getUid()) || TextUtils.isEmpty(App.getTokenFrom(context))) {
            if (isToLogin) {
                Intent intent = new Intent();
                intent.setClass(context, LoginActivity.class);
                context.startActivity(intent);
            }
            return true;
        }
        return false;
    }
}
