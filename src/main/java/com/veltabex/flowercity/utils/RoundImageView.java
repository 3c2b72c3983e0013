/*
 * An ImageView that clips its drawing to a rectangle with rounded top corners. The constructor
 * builds the eight corner radii once, and onDraw clips the canvas to a path built from them before
 * the normal image draw.
 */
package com.veltabex.flowercity.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorridex.baselib.utils.CommonUtils;

public class RoundImageView extends ImageView {
    private float[] rids;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 10 dip radius converted to pixels for the current screen density.
        int btmLeft = CommonUtils.dip2px(context, 10);
        // 只有上方两个角为圆角
        this.rids = new float[]{btmLeft, btmLeft, btmLeft, btmLeft, 0, 0, 0, 0};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current width and height, so the clip follows
        // size changes.
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();

        RectF rect = new RectF(0, 0, w, h);
        path.addRoundRect(rect, rids, Path.Direction.CW);
        // Clipping before super.onDraw keeps any image pixels outside the rounded path from being
        // drawn.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

}
