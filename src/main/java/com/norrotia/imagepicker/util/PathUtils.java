/*
 * Turns a Uri into a filesystem path by scheme: file Uris give their path directly, content Uris
 * go through a one-column query, and any other scheme gives null.
 */
package com.norrotia.imagepicker.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri 转文件路径
 */
public class PathUtils {

    /**
     * file:// gives its path; content:// gives the media store's file path (DATA column). Null
     * when no path is known.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            // Only the first row is read; a null cursor or an empty result falls through to null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            // Errors such as a provider without a DATA column, where getColumnIndexOrThrow throws,
            // are logged and also end in null.
            LogUtils.i("PathUtils", "no path for " + uri + ": " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
