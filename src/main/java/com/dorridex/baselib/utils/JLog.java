package com.dorridex.baselib.utils;

/**
 * 接口数据日志，仅在 ApiCst.DEBUG 时输出。
 */
public class JLog {

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
