/*
 * Draws 27 labels evenly spaced over the padded height and maps each touch's y position to one of
 * them. DOWN and MOVE select the label under the finger and tint the background. The listener and
 * overlay are updated only when the index changes. UP and CANCEL clear the selection, hide the
 * overlay and redraw.
 */
package com.veltabex.flowercity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 竖向字母索引条："热门" 加 A-Z。手指按下或滑动到某一项时回调该项，
 * 同时在 overlay 上显示当前字母，松手后隐藏。
 */
public class ClassSideLetterBar extends View {
    private static final String[] LETTERS = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A value of -1 means no label is selected. It is reset on UP or CANCEL, so the next DOWN
     * reports again even on the same label.
     */
    private int choose = -1;
    /**
     * Set while a finger is down and read by onDraw to decide whether to draw the background tint.
     */
    private boolean showBg;
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public ClassSideLetterBar(Context context) {
        this(context, null);
    }

    public ClassSideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassSideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // Converts 11sp to pixels for the current display density, so the labels scale with the
        // user's font setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * The view that shows the touched letter; it is hidden whenever no finger is down.
     */
    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
        if (overlay != null) {
            overlay.setVisibility(GONE);
        }
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBg) {
            canvas.drawColor(0x22000000);
        }
        // Each label gets an equal slice of the padded height; for example, 540px divided among 27
        // labels gives 20px each.
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            // The selected label is drawn in the highlight colour and all others in grey.
            paint.setColor(i == choose ? Color.parseColor("#3DB464") : Color.parseColor("#666666"));
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            // Subtracting half of ascent plus descent shifts the baseline so the text is
            // vertically centred on centerY.
            canvas.drawText(LETTERS[i], x, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The touch's fraction of the padded height is scaled to the label count. For example, y =
        // 270 in a 540px bar with no padding gives (270 / 540) * 27 = 13.5, truncated to index 13,
        // label M.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        // Clamped, so a finger dragged above or below the bar selects the first or last label. A
        // zero height gives -1, which clamps to 0.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                showBg = true;
                // Skipping unchanged indexes keeps a finger resting on one label from firing the
                // listener on every MOVE.
                if (index != choose) {
                    choose = index;
                    // Reported in lower case, the form the index maps are keyed by.
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index].toLowerCase());
                    }
                    if (overlay != null) {
                        overlay.setText(LETTERS[index]);
                        overlay.setVisibility(VISIBLE);
                    }
                }
                // Redraws on every DOWN or MOVE, so the tint appears even when the index did not
                // change.
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBg = false;
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        // Other actions are consumed as well, so touches that start on the bar never reach the
        // parent.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
