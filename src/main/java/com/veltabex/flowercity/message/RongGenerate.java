/*
 * Draws a fallback avatar, a colored circle with one white character, saves it as a PNG in the
 * cache directory's avatar folder, and returns a file URI string. If a file already exists for the
 * same id and first character, that file is returned without drawing.
 */
package com.veltabex.flowercity.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import com.veltabex.flowercity.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 融云会话里没有头像的用户的默认头像：圆形底色加昵称首字，画成 PNG 存在缓存目录。
 */
public class RongGenerate {
    private static final int SIZE = 120;
    private static final int[] COLORS = {0xFF3DC4A6, 0xFFFFA127, 0xFF4A6FCC, 0xFFFF615F, 0xFF3256AF, 0xFF9D9D9D};

    /**
     * 生成（已有则复用）默认头像，返回它的 file:// 地址；写文件失败时返回 ""。
     * 底色由 userId 决定，同一用户颜色不变；名字为空时画 userId 的首字。
     */
    public static String generateDefaultAvatar(String name, String userId) {
        Context context = App.getmContext();
        if (context == null) return "";
        String id = userId == null ? "" : userId;
        String text = TextUtils.isEmpty(name) ? id : name;
        // Takes a whole code point so a leading emoji or other surrogate pair is not split; when
        // name and id are both empty it falls back to "?".
        String first = TextUtils.isEmpty(text) ? "?" : text.substring(0, Character.charCount(text.codePointAt(0)));

        File dir = new File(context.getCacheDir(), "avatar");
        // Example: id "u-12" and first "R" (hashCode 82) give default_u_12_52.png.
        File file = new File(dir, "default_" + id.replaceAll("[^A-Za-z0-9_]", "_") + "_" + Integer.toHexString(first.hashCode()) + ".png");
        if (file.exists()) return Uri.fromFile(file).toString();
        if (!dir.exists() && !dir.mkdirs()) return "";

        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Masking the sign bit keeps a negative hashCode's index in 0..5; an empty id hashes to 0
        // and takes the first color.
        paint.setColor(COLORS[(id.hashCode() & 0x7fffffff) % COLORS.length]);
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(SIZE / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(first, 0, first.length(), bounds);
        // exactCenterY is negative for text above the baseline, so subtracting it lowers the
        // baseline until the glyph is centered in the circle.
        canvas.drawText(first, SIZE / 2f, SIZE / 2f - bounds.exactCenterY(), paint);

        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            bitmap.recycle();
        }
        return Uri.fromFile(file).toString();
    }
}
