package com.dorridex.baselib.utils;

import android.util.Log;

/**
 * 日志，仅在 ApiCst.DEBUG 时输出。
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        if (ApiCst.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (ApiCst.DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (ApiCst.DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
