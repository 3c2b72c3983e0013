/*
 * Rounds the corners by clipping the canvas to a rounded rectangle before ImageView draws the
 * image.
 */
package com.veltabex.flowercity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorridex.baselib.utils.CommonUtils;

/**
 * 四个角都是圆角的ImageView（圆角半径5dp）
 */
public class RadiusImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is fixed in pixels when the view is created.
        radius = CommonUtils.dip2px(context, 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip follows the current size and is set before the image is drawn.
        path.reset();
        // The bounds are the whole view, padding included, so with padding the view's corners are
        // rounded rather than the image's.
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip from applying to anything drawn after this method.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
