package com.veltabex.flowercity.view;

import java.util.Locale;

/**
 * 音频时长格式化工具
 */
public class AudioUtil {

    /**
     * Formats whole seconds as "mm:ss", e.g. 65 gives "01:05". Negative values count as 0.
     */
    public static String formatSeconds(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
