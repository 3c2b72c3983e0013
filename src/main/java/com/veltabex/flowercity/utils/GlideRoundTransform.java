/*
 * A Glide bitmap transformation that center-crops to the target size and then redraws the image
 * with rounded corners. It uses either one radius for every corner or four separate corner radii.
 * The constructors convert the radii from dp to pixels once. The per-corner values take priority
 * as soon as any of them is nonzero.
 */
package com.veltabex.flowercity.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.dorridex.baselib.utils.CommonUtils;

import java.security.MessageDigest;

/**
 * <p/>
 * glide 圆角
 * <p/>
 */

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * The uniform radius in pixels. It is used only when all four corner fields are zero.
     */
    private float radius = 0f;
    private float topLeft = 0f;
    private float topRight = 0f;
    private float bottomLeft = 0f;
    private float bottomRight = 0f;

    public GlideRoundTransform(Context context, int dp) {
        radius = CommonUtils.dip2px(context, dp);
    }

    public GlideRoundTransform(Context context, int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.topLeft = CommonUtils.dip2px(context, topLeft);
        this.topRight = CommonUtils.dip2px(context, topRight);
        this.bottomLeft = CommonUtils.dip2px(context, bottomLeft);
        this.bottomRight = CommonUtils.dip2px(context, bottomRight);
    }

    public GlideRoundTransform(Context context) {
        // The default is 4 dp on every corner.
        this(context, 4);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the source exactly outWidth by outHeight, so the rounded shape
        // covers the final image.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled bitmap of the same size when one is available. ARGB_8888 keeps the alpha
        // channel needed for transparent corners.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Drawing a shape with this shader copies source pixels only inside that shape, and that
        // is what cuts off the corners.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // The uniform constructor leaves every corner at zero, so it always falls through to
        // drawRoundRect.
        if (topLeft != 0 || topRight != 0 || bottomLeft != 0 || bottomRight != 0) {
            // Path radii order: top-left, top-right, bottom-right, bottom-left
            float[] rids = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), rids, Path.Direction.CW);
            canvas.drawPath(path, paint);
        } else {
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public String getId() {
        // Joins the class name to the pixel radius rounded to an int, so a radius of 10.5 px gives
        // the suffix 11.
        return getClass().getName() + Math.round(radius);
    }
}
