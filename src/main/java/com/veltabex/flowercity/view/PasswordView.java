/*
 * An EditText limited to six digits that draws its own six-box grid instead of text. The
 * constructor fixes the input type, the length and the IME action, and installs a watcher that
 * reports each change to the PasswordListener. onKeyDown and onEditorAction send both enter and
 * the done action to enterPress. onDraw reads only the current text length, so the dots always
 * match the number of typed digits. With no listener set, changes and enter presses are dropped.
 */
package com.veltabex.flowercity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * 6位支付密码输入框：画出6个格子，已输入的位显示为圆点。
 * 每次变化回调 passwordChange，输满6位回调 passwordComplete，按下回车（或软键盘完成）回调 keyEnterPress。
 */
public class PasswordView extends EditText {
    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters from attributes, so this length cap is the only filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (passwordListener == null) {
                    return;
                }
                passwordListener.passwordChange(s.toString());
                // passwordChange runs before passwordComplete, and completion fires again each
                // time the length returns to six, for example after deleting and retyping the last
                // digit.
                if (s.length() == LENGTH) {
                    passwordListener.passwordComplete();
                }
            }
        });
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter is consumed here and never reaches the EditText.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            enterPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        // The done action gets the same handling as the enter key; any other action goes to the
        // default.
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            enterPress();
            return;
        }
        super.onEditorAction(actionCode);
    }

    /**
     * isConfirm is true only when all six digits are in.
     */
    private void enterPress() {
        if (passwordListener != null) {
            String password = getText().toString();
            passwordListener.keyEnterPress(password, password.length() == LENGTH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text itself is not drawn; only the boxes and one dot per typed digit.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The width is split evenly: a 600-pixel content width gives 100-pixel cells.
        float cell = width / LENGTH;
        // The canvas is shifted by the view's scroll, so the scroll offsets are added back to keep
        // the grid in place.
        float left = getPaddingLeft() + getScrollX();
        float top = getPaddingTop() + getScrollY();
        // The border is inset by half the stroke width so the stroke is not cut off at the view
        // edge.
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(left + half, top + half, left + width - half, top + height - half);
        canvas.drawRect(rect, borderPaint);
        // Five dividers split the frame into six cells.
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(left + cell * i, top, left + cell * i, top + height, borderPaint);
        }
        int count = getText().length();
        // With 100-pixel cells and an 80-pixel height the dot radius is 10.
        float radius = Math.min(cell, height) / 8;
        // Dot i sits at the centre of cell i, so with 100-pixel cells the first dot is 50 pixels
        // from the left.
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + cell * i + cell / 2, top + height / 2, radius, dotPaint);
        }
    }

    public interface PasswordListener {
        /**
         * Called on every change with the digits typed so far.
         */
        void passwordChange(String password);

        /**
         * Called when the sixth digit is typed.
         */
        void passwordComplete();

        /**
         * Called on the enter key; isConfirm tells whether all six digits are in.
         */
        void keyEnterPress(String inputPassword, boolean isConfirm);
    }
}
