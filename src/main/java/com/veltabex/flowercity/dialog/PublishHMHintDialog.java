/*
 * Shows one block of hint text at 74% of getScreenSize(context)[0] wide; its only button closes
 * the dialog.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;

/**
 * 发布苗木时列出还没填好的项，“知道了”关闭。
 */
public class PublishHMHintDialog extends Dialog {

    private TextView tvHint;

    public PublishHMHintDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_publish_hm_hint, null),
                new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(context)[0] * .74f), ViewGroup.LayoutParams.WRAP_CONTENT));
        tvHint = findViewById(R.id.tv_hint);
        findViewById(R.id.tv_enter).setOnClickListener(v -> dismiss());
    }

    /**
     * Returns this so setting the text and calling show can be chained; each call replaces the
     * text shown before.
     */
    public PublishHMHintDialog setHint(String hint) {
        tvHint.setText(hint);
        return this;
    }
}
