/*
 * Keeps at most one loading dialog per Context in a static weak map: show reuses or creates the
 * entry and displays it, and dismiss removes the entry and closes it. The next show after a
 * dismiss therefore builds a fresh dialog. The view is built in code as a spinner over an optional
 * text line, and the back key and outside taps cannot cancel it.
 */
package com.veltabex.flowercity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltabex.flowercity.R;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 加载中弹窗，每个页面（Context）最多一个：show打开（已打开则沿用），dismiss关闭
 */
public class LoadingDialog extends Dialog {
    /**
     * Values are weak references because each dialog holds its Context strongly; a strong value
     * would keep the weak key reachable, and the entry would never clear.
     */
    private static final Map<Context, WeakReference<LoadingDialog>> dialogs = new WeakHashMap<>();

    private TextView tvText;

    private LoadingDialog(Context context) {
        super(context, R.style.dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp in pixels: at density 3 this gives 60 px of padding around the box and 30 px above
        // the text.
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // Black at alpha 0xCC, about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);

        layout.addView(new ProgressBar(context));
        tvText = new TextView(context);
        tvText.setTextColor(Color.WHITE);
        tvText.setTextSize(14);
        tvText.setPadding(0, padding / 2, 0, 0);
        tvText.setVisibility(View.GONE);
        layout.addView(tvText);
        setContentView(layout);
    }

    /**
     * 设置提示文字，空文字不显示
     */
    public void setText(String text) {
        tvText.setText(text);
        tvText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static LoadingDialog show(Context context) {
        WeakReference<LoadingDialog> ref = dialogs.get(context);
        LoadingDialog dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            dialogs.put(context, new WeakReference<>(dialog));
        }
        // Each show clears any text left from the previous call, so callers set their text after
        // calling show.
        dialog.setText(null);
        // 页面已关闭时不再弹出，但仍返回对象供调用方设置文字
        if (!dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing()))
            dialog.show();
        return dialog;
    }

    public static void dismiss(Context context) {
        WeakReference<LoadingDialog> ref = dialogs.remove(context);
        LoadingDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 页面已销毁，窗口已不在
            }
        }
    }
}
