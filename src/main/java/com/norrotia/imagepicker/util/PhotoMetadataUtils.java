package com.norrotia.imagepicker.util;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.InputStream;

/**
 * 图片信息
 */
public class PhotoMetadataUtils {

    /**
     * The image's pixel size read from its header only. An unreadable image gives the screen
     * size, so callers always get positive sizes.
     */
    public static Point getBitmapSize(Uri uri, Activity activity) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            LogUtils.i("PhotoMetadataUtils", "cannot read " + uri + ": " + e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return new Point(SystemUtil.displaySize);
        }
        return new Point(options.outWidth, options.outHeight);
    }
}
