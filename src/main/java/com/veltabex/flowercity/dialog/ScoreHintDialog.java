/*
 * Builds a dimmed dialog at 80% of the screen width that shows a required score with a positive
 * and a negative button. The views exist only after onCreate, which Dialog runs when it is first
 * shown. Until then, setScore only stores the value, and onCreate later writes the stored value
 * into the view. The positive button dismisses and then calls the listener set through
 * setListener; the negative button only dismisses.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;

public class ScoreHintDialog extends Dialog {

    /**
     * Stays 0 until setScore is called, so onCreate's non-negative check passes and the view shows
     * 0 by default.
     */
    private int need_score;
    private DialogInterface.OnClickListener positiveListener;
    private TextView tvNeedScore;

    public ScoreHintDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window, the method returns before any content is set, so the dialog stays
        // empty.
        if (window == null)
            return;
        //设置dialog背景变暗的程度
        window.setDimAmount(0.6f);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_score_hint, null);
        // For example, a screen width of 1080 gives (int)(1080 * 0.8f) = 864 pixels.
        int width = (int) (CommonUtils.getScreenSize(getContext())[0] * 0.8f);
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvNeedScore = view.findViewById(R.id.tv_need_score);
        TextView tvPositive = view.findViewById(R.id.tv_dialog_positive);
        TextView tvNegative = view.findViewById(R.id.tv_dialog_negative);
        tvPositive.setOnClickListener(v -> {
            dismiss();
            // The listener is called after dismiss, with this dialog and BUTTON_POSITIVE.
            // setListener must have been called before the click, because no null check is made
            // here.
            positiveListener.onClick(ScoreHintDialog.this, DialogInterface.BUTTON_POSITIVE);
        });
        tvNegative.setOnClickListener(v -> dismiss());
        // Applies a score that was set before the views existed.
        if (need_score >= 0)
            setScore(need_score);
    }

    public ScoreHintDialog setListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public ScoreHintDialog setScore(int s) {
        this.need_score = s;
        // Before onCreate the view is null, so the value is only stored and is shown later.
        if (tvNeedScore == null)
            return this;
        tvNeedScore.setText(String.valueOf(s));
        return this;
    }
}
