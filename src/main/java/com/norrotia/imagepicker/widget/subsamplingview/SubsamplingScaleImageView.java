package com.norrotia.imagepicker.widget.subsamplingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

import com.norrotia.imagepicker.widget.subsamplingview.decoder.DecoderFactory;
import com.norrotia.imagepicker.widget.subsamplingview.decoder.ImageDecoder;

import java.io.InputStream;

/**
 * Zoomable image view for large pictures. The image is decoded off the main thread through a
 * DecoderFactory&lt;ImageDecoder&gt; (scaled down to at most MAX_BITMAP_SIDE pixels a side) and
 * first shown whole and centred. Scales are in view pixels per source pixel: pinch and double tap
 * zoom between that fit scale and maxScale, a drag pans, a single tap is a click.
 */
public class SubsamplingScaleImageView extends ImageView {
    private static final int MAX_BITMAP_SIDE = 2048;

    private final DecoderFactory<? extends ImageDecoder> decoderFactory = new DecoderFactory<ImageDecoder>() {
        @NonNull
        @Override
        public ImageDecoder make() {
            return new SampledImageDecoder();
        }
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Matrix matrix = new Matrix();
    private final PointF vTranslate = new PointF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private float maxScale = 2f;
    private float doubleTapZoomScale = 1f;
    private float minScale;
    private float scale;
    /**
     * Source pixel size; the bitmap may be smaller by bitmapRatio.
     */
    private int sWidth;
    private int sHeight;
    private float bitmapRatio = 1f;
    private boolean ready;
    private boolean loadedEventSent;
    private int loadToken;
    private OnImageEventListener onImageEventListener;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float zoomed = doubleTapZoomScale > minScale * 1.01f ? doubleTapZoomScale : maxScale;
                zoomTo(scale < zoomed * 0.99f ? zoomed : minScale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float oldX = vTranslate.x;
                vTranslate.offset(-distanceX, -distanceY);
                applyMatrix();
                // When the image cannot move sideways any more, a pager around it may take the swipe.
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(Math.abs(vTranslate.x - oldX) > 0.5f);
                }
                return true;
            }
        });
    }

    /**
     * Starts loading; onImageLoaded (or onImageLoadError) follows on the main thread. A newer
     * setImage call discards an older load still running.
     */
    public void setImage(ImageSource imageSource) {
        final Uri uri = imageSource.getUri();
        final Context context = getContext().getApplicationContext();
        final int token = ++loadToken;
        ready = false;
        loadedEventSent = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                int[] size = new int[2];
                try {
                    readSize(context, uri, size);
                    bitmap = decoderFactory.make().decode(context, uri);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (token != loadToken) {
                            return;
                        }
                        if (result == null) {
                            if (onImageEventListener != null) {
                                onImageEventListener.onImageLoadError(failure);
                            }
                            return;
                        }
                        sWidth = size[0] > 0 ? size[0] : result.getWidth();
                        sHeight = size[1] > 0 ? size[1] : result.getHeight();
                        bitmapRatio = sWidth / (float) result.getWidth();
                        setImageBitmap(result);
                        ready = true;
                        initScale();
                    }
                });
            }
        }).start();
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /**
     * The scale a double tap zooms to; at or below the fit scale, a double tap uses maxScale.
     */
    public void setDoubleTapZoomScale(float doubleTapZoomScale) {
        this.doubleTapZoomScale = doubleTapZoomScale;
    }

    /**
     * Shows the source point sCenter in the middle of the view at this scale, as far as the image
     * edges allow. Ignored until the image has loaded.
     */
    public void setScaleAndCenter(float scale, PointF sCenter) {
        if (!ready || getWidth() == 0) {
            return;
        }
        this.scale = clampScale(scale);
        vTranslate.set(getWidth() / 2f - sCenter.x * this.scale, getHeight() / 2f - sCenter.y * this.scale);
        applyMatrix();
    }

    public void setOnImageEventListener(OnImageEventListener onImageEventListener) {
        this.onImageEventListener = onImageEventListener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Always MATRIX; the view positions the image itself.
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (ready) {
            initScale();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!ready) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Fits the whole image in the view, centred; the first time this happens with a real size,
     * onImageLoaded is sent.
     */
    private void initScale() {
        if (getWidth() == 0 || getHeight() == 0 || sWidth == 0 || sHeight == 0) {
            return;
        }
        minScale = Math.min(getWidth() / (float) sWidth, getHeight() / (float) sHeight);
        scale = minScale;
        vTranslate.set((getWidth() - sWidth * scale) / 2f, (getHeight() - sHeight * scale) / 2f);
        applyMatrix();
        if (!loadedEventSent) {
            loadedEventSent = true;
            if (onImageEventListener != null) {
                onImageEventListener.onImageLoaded();
            }
        }
    }

    private float clampScale(float target) {
        return Math.max(minScale, Math.min(Math.max(maxScale, minScale), target));
    }

    /**
     * Zooms about a view point, which stays over the same source point.
     */
    private void zoomTo(float target, float focusX, float focusY) {
        float newScale = clampScale(target);
        float ratio = newScale / scale;
        vTranslate.set(focusX - (focusX - vTranslate.x) * ratio, focusY - (focusY - vTranslate.y) * ratio);
        scale = newScale;
        applyMatrix();
    }

    /**
     * Centres the image on an axis where it is smaller than the view, and otherwise keeps its
     * edges outside the view, then draws it.
     */
    private void applyMatrix() {
        float width = sWidth * scale;
        float height = sHeight * scale;
        vTranslate.x = width <= getWidth() ? (getWidth() - width) / 2f
                : Math.max(getWidth() - width, Math.min(0, vTranslate.x));
        vTranslate.y = height <= getHeight() ? (getHeight() - height) / 2f
                : Math.max(getHeight() - height, Math.min(0, vTranslate.y));
        matrix.setScale(scale * bitmapRatio, scale * bitmapRatio);
        matrix.postTranslate(vTranslate.x, vTranslate.y);
        setImageMatrix(matrix);
    }

    private static void readSize(Context context, Uri uri, int[] size) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        size[0] = options.outWidth;
        size[1] = options.outHeight;
    }

    /**
     * Load callbacks, sent on the main thread.
     */
    public interface OnImageEventListener {
        /**
         * The image is shown at its fit scale, so scale changes apply to a laid-out image.
         */
        void onImageLoaded();

        void onImageLoadError(Exception e);
    }

    /**
     * Does nothing; override the callbacks needed.
     */
    public static class DefaultOnImageEventListener implements OnImageEventListener {
        @Override
        public void onImageLoaded() {
        }

        @Override
        public void onImageLoadError(Exception e) {
        }
    }

    /**
     * Decodes the whole image with a power-of-two sample size that keeps each side at most
     * MAX_BITMAP_SIDE.
     */
    private static class SampledImageDecoder implements ImageDecoder {
        @NonNull
        @Override
        public Bitmap decode(Context context, @NonNull Uri uri) throws Exception {
            int[] size = new int[2];
            readSize(context, uri, size);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (size[0] / options.inSampleSize > MAX_BITMAP_SIDE || size[1] / options.inSampleSize > MAX_BITMAP_SIDE) {
                options.inSampleSize *= 2;
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
            if (bitmap == null) {
                throw new IllegalStateException("Cannot decode image " + uri);
            }
            return bitmap;
        }
    }
}
