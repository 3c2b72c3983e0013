package com.norrotia.imagepicker.util;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 系统信息
 */
public class SystemUtil {
    /**
     * Screen size in pixels, read from the system display metrics when the class loads.
     */
    public static final Point displaySize = new Point();

    static {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        displaySize.set(dm.widthPixels, dm.heightPixels);
    }
}
