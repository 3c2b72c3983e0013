package com.dorridex.baselib.utils;

import android.text.TextUtils;

import java.util.Random;

/**
 * 字符串工具。
 */
public class StringUtils {
    private static final Random RANDOM = new Random();

    /**
     * 距离（公里）转文字：不足 1 公里显示米，如 0.35 得 "350m"，12.34 得 "12.3km"。
     */
    public static String getDistance(double km) {
        if (km < 1) {
            return Math.round(km * 1000) + "m";
        }
        return DoubleUtils.round(km, 1) + "km";
    }

    /**
     * 隐藏手机号中间四位，如 13812345678 得 138****5678；不足 11 位原样返回。
     */
    public static String replacePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * length 位以内的随机非负整数，即 0 到 10^length - 1。
     */
    public static int getRandomNum(int length) {
        int bound = 1;
        for (int i = 0; i < length; i++) {
            bound *= 10;
        }
        return RANDOM.nextInt(bound);
    }

    /**
     * 上传文件的对象名（不含扩展名），按类型分目录，如 android/img/20240101/20240101093000123。
     */
    public static String getUploadObjectName() {
        return uploadName("file");
    }

    public static String getUploadObjectNameForImg() {
        return uploadName("img");
    }

    public static String getUploadObjectNameForVoice() {
        return uploadName("voice");
    }

    public static String getUploadObjectNameForVideo() {
        return uploadName("video");
    }

    private static String uploadName(String type) {
        String time = DateUtils.getDateYMDHMS();
        return "android/" + type + "/" + time.substring(0, 8) + "/" + time + getRandomNum(3);
    }
}
