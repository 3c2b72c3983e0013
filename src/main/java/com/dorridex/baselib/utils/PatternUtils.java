package com.dorridex.baselib.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验；不通过时用传入的 toast 提示原因并返回 false。
 */
public class PatternUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");

    /**
     * 大陆手机号：1 开头的 11 位数字，第二位 3-9。
     */
    public static boolean mobilePattern(ToastUtils toast, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            show(toast, "请输入手机号");
            return false;
        }
        if (!MOBILE.matcher(mobile).matches()) {
            show(toast, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 短信验证码：4 到 6 位数字。
     */
    public static boolean codePattern(ToastUtils toast, String code) {
        if (TextUtils.isEmpty(code)) {
            show(toast, "请输入验证码");
            return false;
        }
        if (!CODE.matcher(code).matches()) {
            show(toast, "请输入正确的验证码");
            return false;
        }
        return true;
    }

    private static void show(ToastUtils toast, String msg) {
        if (toast != null) {
            toast.show(msg);
        }
    }
}
