/*
 * Stand-in for PickerView 3.x's BasePickerView (picker dialog, not served by Maven Central): a
 * dialog at the bottom of the screen with a cancel button, a title and a confirm button over a
 * row of NumberPicker wheels. Confirm closes it and hands the picked values to the subclass.
 * Written from the app's callers only.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Uses the platform NumberPicker for each wheel, unlike the PickerView library, which draws its
 * own wheel views.
 */
public abstract class BasePickerView {

    static final int DEFAULT_BUTTON_COLOR = 0xFF057DFF;
    static final int DEFAULT_TEXT_SIZE_SP = 18;

    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout wheelRow;
    private final int textSizeSp;

    protected BasePickerView(Context context, String title, int cancelColor, int submitColor,
                             int textSizeSp, boolean outSideCancelable) {
        this.context = context;
        this.textSizeSp = textSizeSp;
        int pad = dp(12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button("取消", cancelColor, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView submit = button("确定", submitColor, pad);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        wheelRow = new LinearLayout(context);
        wheelRow.setPadding(pad, pad, pad, pad);
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
    }

    public void show() {
        dialog.show();
    }

    /** Called after the confirm button closed the dialog. */
    protected abstract void onSubmit();

    /** Adds a wheel to the row; all wheels share the width. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker.setTextSize exists only from API 29, so below that the textSizeSp given to
        // the constructor is ignored and wheels keep the platform's text size, unlike the
        // library's wheels, which take the set size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    context.getResources().getDisplayMetrics()));
        }
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView button(String text, int color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
