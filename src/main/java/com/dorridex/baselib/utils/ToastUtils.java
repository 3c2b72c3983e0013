package com.dorridex.baselib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示；新的提示会替换还在显示的上一条。须在主线程调用 show。
 */
public class ToastUtils {
    private static Toast lastToast;
    private final Context context;

    private ToastUtils(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static ToastUtils getInstance(Context context) {
        return new ToastUtils(context);
    }

    /**
     * 空文本不显示。
     */
    public void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        lastToast.show();
    }
}
