/*
 * Asks the user to confirm spending points, showing the points needed and the current balance. The
 * confirm button dismisses the dialog and calls a DialogInterface.OnClickListener with
 * BUTTON_POSITIVE; the cancel button only dismisses. The views exist only after onCreate, which
 * runs on the first show. Until then setScore just stores its values, and onCreate writes the
 * stored values into the text views. Callers can chain setListener and setScore either before or
 * after show.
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

/**
 * 提醒 需要消耗的积分 及 积分余额
 */

public class GetScoreHintDialog extends Dialog {

    /**
     * Defaults to 0, so the check at the end of onCreate passes unless setScore stored a negative
     * value.
     */
    private int need_score;
    private int score_balance;
    private TextView tvNeedScore;
    private TextView tvScoreBalance;
    private DialogInterface.OnClickListener positiveListener;

    public GetScoreHintDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window nothing is laid out, so the text views stay null and setScore keeps
        // only storing values.
        if (window == null) return;
        // Dims whatever is behind the dialog by 0.6 on a scale from 0 (no dimming) to 1 (fully
        // dark).
        window.setDimAmount(0.6f);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_get_score_hint
                , null);
        setContentView(rootView, new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(getContext())[0] * 0.8F), ViewGroup.LayoutParams.WRAP_CONTENT));

        tvNeedScore = rootView.findViewById(R.id.tv_need_score);
        tvScoreBalance = rootView.findViewById(R.id.tv_score_balance);
        TextView tvPositive = rootView.findViewById(R.id.tv_dialog_positive);
        TextView tvNegative = rootView.findViewById(R.id.tv_dialog_negative);

        tvPositive.setOnClickListener(view -> {
            dismiss();
            // The dialog closes before the listener runs. setListener must have been called before
            // confirm is tapped.
            positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        });
        tvNegative.setOnClickListener(view -> dismiss());

        // A negative need_score leaves the layout's own default texts in place.
        if (need_score >= 0) {
            setScore(need_score, score_balance);
        }
    }

    public GetScoreHintDialog setListener(DialogInterface.OnClickListener positiveListener ) {
        this.positiveListener = positiveListener;
        return this;
    }

    public GetScoreHintDialog setScore(int need_score, int score_balance) {
        this.need_score = need_score;
        this.score_balance = score_balance;
        // Before onCreate the text views are null, so values are only stored. Example:
        // setScore(30, 120) called before show stores 30 and 120, and the first show displays
        // them.
        if (tvNeedScore == null) return this;
        tvNeedScore.setText(String.valueOf(need_score));
        tvScoreBalance.setText(String.valueOf(score_balance));
        return this;
    }
}
