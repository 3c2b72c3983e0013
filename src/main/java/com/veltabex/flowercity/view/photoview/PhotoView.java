/*
 * Shows a drawable through three matrices: baseMatrix fits the whole image in the view, suppMatrix
 * holds the user's zoom and pan, and drawMatrix is base followed by supp and is what the ImageView
 * draws with. Pinch and double tap change the scale in suppMatrix and drags translate it. Every
 * change goes through applyMatrix, which pulls the image back inside the view and sets the image
 * matrix. setImageDrawable, setImageResource or a size change rebuilds the base and clears the
 * user zoom.
 */
package com.veltabex.flowercity.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

import com.veltabex.flowercity.view.photoview.log.LogManager;

/**
 * 可缩放的图片控件：图片先居中完整显示，双指缩放、双击放大/还原、放大后可拖动。
 * 单击交给 setOnClickListener 设置的监听。disenable() 后只作为普通图片显示。
 */
public class PhotoView extends ImageView {
    private static final String TAG = "PhotoView";
    /**
     * Scales are relative to the fitted size, so 3 means three times the fitted image and 1 means
     * fitted.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final float[] values = new float[9];
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private boolean zoomEnabled = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The parent's setter is called directly because this class ignores scale type changes,
        // and the image matrix only takes effect in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and taps for
                // this gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float error. At fitted size a double tap zooms to 2
                // around the tap point; otherwise it returns to fitted.
                if (getScale() > 1.01f) {
                    suppMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored while a pinch runs, so the two do not move the image at once.
                if (scaleDetector.isInProgress()) {
                    return true;
                }
                // The scroll distance is old position minus new, hence the negated signs.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                boolean atEdge = applyMatrix();
                // At a side edge the parent (e.g. a ViewPager) may take over the swipe.
                ViewParent parent = getParent();
                if (parent != null) {
                    // The parent is also released at fitted size, where a drag has nothing to pan.
                    parent.requestDisallowInterceptTouchEvent(!atEdge && getScale() > 1.01f);
                }
                return true;
            }
        });
    }

    /**
     * Turns zooming and dragging on.
     */
    public void enable() {
        zoomEnabled = true;
    }

    /**
     * Turns zooming and dragging off and shows the whole image again.
     */
    public void disenable() {
        zoomEnabled = false;
        suppMatrix.reset();
        applyMatrix();
    }

    /**
     * The scale type stays MATRIX; layouts asking for another one are ignored.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When zoom is off or there is no image, touches take the normal ImageView path, which
        // also handles clicks.
        if (!zoomEnabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private float getScale() {
        suppMatrix.getValues(values);
        // Only the x scale is read; every zoom here scales x and y by the same factor.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Example: at 2.5 a factor of 1.5 gives 3.75, which is capped to 3, so the matrix is
        // scaled by 1.2. At 1 a factor of 0.8 stays at 1, so the image never shrinks below fitted.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    /**
     * Base matrix: the whole drawable fitted and centred in the view.
     */
    private void resetMatrix() {
        // Called from ImageView's constructor before the fields exist.
        if (suppMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Both matrices are cleared, so any zoom is lost.
        baseMatrix.reset();
        suppMatrix.reset();
        // Until the view and the drawable have sizes the base stays identity; onSizeChanged calls
        // this again once the size is known.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER scales evenly to fit and centres the result: a 1000×500 image in a 500×500
            // view becomes 500×250, placed 125 pixels from the top.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        } else if (drawable != null) {
            LogManager.getLogger().d(TAG, "no size yet, matrix applied after layout");
        }
        applyMatrix();
    }

    /**
     * Keeps the image centred when smaller than the view and its edges outside the view when
     * larger. Returns true when the image touches a left or right edge.
     */
    private boolean applyMatrix() {
        Drawable drawable = getDrawable();
        // An image no wider than the view counts as at the edge, so the parent can take sideways
        // swipes.
        boolean atEdge = true;
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            if (rect.width() <= viewWidth) {
                // Example: a 400-wide image at left 30 in a 500-wide view moves by 20, leaving 50
                // on each side.
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            } else {
                // Being within 1 pixel of either side counts as at the edge.
                atEdge = rect.left >= -1 || rect.right <= viewWidth + 1;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The correction goes into suppMatrix, so the next gesture starts from the clamped
            // position, and drawMatrix is rebuilt to include it.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        } else {
            drawMatrix.reset();
        }
        setImageMatrix(drawMatrix);
        return atEdge;
    }
}
