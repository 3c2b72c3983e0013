package com.dorridex.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。
 */
public class DateUtils {

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 剩余秒数转成“X天X小时X分X秒”，负数按 0 处理。
     */
    public static String secToTimeText(long sec) {
        String[] t = split(sec);
        return t[0] + "天" + t[1] + "小时" + t[2] + "分" + t[3] + "秒";
    }

    /**
     * 剩余秒数拆成 {天, 时, 分, 秒}，时分秒补足两位，如 90061 得 {"1", "01", "01", "01"}。
     */
    public static String[] secToTime(long sec) {
        String[] t = split(sec);
        return new String[]{t[0], pad(t[1]), pad(t[2]), pad(t[3])};
    }

    /**
     * date 前后 days 天（负数为之前）的日期。
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * 当前时间，格式 yyyyMMddHHmmss，用于文件名。
     */
    public static String getDateYMDHMS() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    private static String[] split(long sec) {
        if (sec < 0) {
            sec = 0;
        }
        return new String[]{String.valueOf(sec / 86400), String.valueOf(sec % 86400 / 3600),
                String.valueOf(sec % 3600 / 60), String.valueOf(sec % 60)};
    }

    private static String pad(String s) {
        return s.length() < 2 ? "0" + s : s;
    }
}
