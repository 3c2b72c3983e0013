package com.dorridex.baselib.utils.statusbarlibrary;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：沉浸（内容画到状态栏下）、颜色、图标深浅。
 */
public class StatusBarUtils {

    /**
     * dark 为 true 时状态栏图标和文字为深色（API 23 起）。
     */
    public static void setStatusBarStyle(Window window, boolean dark) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 让布局延伸到状态栏下面（透明状态栏）；系统支持并设置成功时返回 true。
     */
    public static boolean setStatusBarTranslucent(Window window, boolean translucent) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        View decor = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(translucent ? flags | layoutFlags : flags & ~layoutFlags);
        if (translucent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return true;
    }

    /**
     * 设置状态栏颜色（ARGB，0 为全透明）；fitsSystemWindows 为 false 时内容不为状态栏留出空间。
     */
    public static void setStatusBarColor(Window window, int color, boolean fitsSystemWindows) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        ViewGroup content = window.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }
}
