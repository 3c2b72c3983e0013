/*
 * A message dialog with up to two buttons, set up through the nested Builder. The Builder collects
 * text, listeners, color resource ids and the cancelable flag. create() inflates the layout at 80%
 * of the screen width, hides whatever was left unset, and wires each button to its listener with
 * the matching DialogInterface button constant. Button taps do not close the dialog by themselves;
 * a listener has to call dismiss. onCreate darkens the background behind the window.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;

public class CommonDialog extends Dialog {
    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    public CommonDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs when the dialog is first shown, so the dim setting applies after create()
        // and before display.
        initDialogWidth();
    }

    /* 设置背景变暗程度 */
    private void initDialogWidth() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        // The dim amount runs from 0 (no dimming) to 1 (fully dark), so 0.6 darkens the background
        // strongly.
        dialogWindow.setDimAmount(0.6F);
    }

    //Builder类
    public static class Builder {
        private Context context;
        /**
         * If both message and ssbMessage are set, create() shows ssbMessage.
         */
        private String message, positiveButtonText, negativeButtonText;
        /**
         * These are color resource ids, and 0 keeps the layout's default color. They are resolved
         * with getResources().getColor, so a raw color value would fail the lookup.
         */
        private int positiveButtonColor, negativeButtonColor;//设置字体颜色
        /**
         * Applied in create(), so the dialog is cancelable by back key and outside taps unless
         * this is set to false.
         */
        private boolean canCancelable = true;
        private DialogInterface.OnClickListener positiveListener, negativeListener;
        private SpannableStringBuilder ssbMessage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 可自定义部分文字样式
         */
        public Builder setMessage(SpannableStringBuilder ssbMessage) {
            this.ssbMessage = ssbMessage;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean canCancelable) {
            this.canCancelable = canCancelable;
            return this;
        }

        public Builder setPositiveButtonColor(int positiveButtonColor) {
            this.positiveButtonColor = positiveButtonColor;
            return this;

        }

        public Builder setNegativeButtonColor(int negativeButtonColor) {
            this.negativeButtonColor = negativeButtonColor;
            return this;
        }

        public CommonDialog create() {
            CommonDialog commonDialog = new CommonDialog(context, R.style.dialog);

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_commmon, null);
            // The width is 80% of the screen width, cut to an int; for example, 1080 px becomes
            // 864 px.
            commonDialog.setContentView(view, new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(context)[0] * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvContent = view.findViewById(R.id.tv_dialog_content);
            TextView tvPositive = view.findViewById(R.id.tv_dialog_positive);
            TextView tvNegative = view.findViewById(R.id.tv_dialog_negative);
            View viewMargin = view.findViewById(R.id.view_margin);
            // The message view is hidden only when there is no plain message and no styled one.
            if (TextUtils.isEmpty(message) && ssbMessage == null) {
                tvContent.setVisibility(View.GONE);
            } else {
                if (ssbMessage != null) {
                    tvContent.setText(ssbMessage);
                } else {
                    tvContent.setText(message);
                }
            }
            // A button appears only when it has both text and a listener. Missing either hides the
            // button and also the margin view between the buttons.
            if (TextUtils.isEmpty(positiveButtonText) || positiveListener == null) {
                tvPositive.setVisibility(View.GONE);
                viewMargin.setVisibility(View.GONE);
            } else {
                tvPositive.setText(positiveButtonText);
                tvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener gets the dialog itself and BUTTON_POSITIVE; the dialog
                        // stays open unless the listener dismisses it.
                        positiveListener.onClick(commonDialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            if (TextUtils.isEmpty(negativeButtonText) || negativeListener == null) {
                tvNegative.setVisibility(View.GONE);
                viewMargin.setVisibility(View.GONE);
            } else {
                tvNegative.setText(negativeButtonText);
                tvNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeListener.onClick(commonDialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            if (positiveButtonColor != 0) {
                tvPositive.setTextColor(context.getResources().getColor(positiveButtonColor));
            }

            if (negativeButtonColor != 0) {
                tvNegative.setTextColor(context.getResources().getColor(negativeButtonColor));
            }

            // Sets back-key and outside-tap cancelling on the dialog that is returned.
            commonDialog.setCancelable(canCancelable);
            return commonDialog;
        }

        public CommonDialog show() {
            // Every call builds a new dialog from the Builder's current values.
            CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
