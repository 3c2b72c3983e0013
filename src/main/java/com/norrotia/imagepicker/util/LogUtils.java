/*
 * Forwards info-level messages to Android's Log with the given tag.
 */
package com.norrotia.imagepicker.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
