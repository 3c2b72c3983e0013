/*
 * Shows a payment password dialog holding a PasswordView, 74% of the screen wide, that back
 * presses and outside taps cannot close. The close and enter buttons dismiss it. The forget button
 * dismisses it and opens SettingPayPasswordActivity. show focuses the PasswordView and raises the
 * soft keyboard after 200 ms, and dismiss hides the keyboard before the window goes away. Password
 * input reaches the caller through a PasswordView.PasswordListener given to setListener, which
 * passes it on to the view.
 */
package com.veltabex.flowercity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.SettingPayPasswordActivity;
import com.veltabex.flowercity.view.PasswordView;

/**
 * 支付密码输入弹窗
 */
public class EdtPasswordDialog extends Dialog {

    /**
     * Used to start SettingPayPasswordActivity from the forget button, and checked by dismiss
     * before it hides the keyboard.
     */
    private Activity mContext;
    private PasswordView passwordView;
    private PasswordView.PasswordListener listener;

    public EdtPasswordDialog(@NonNull Activity context) {
        super(context, R.style.dialog);
        setCancelable(false);
        init(context);
    }

    private void init(Activity context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edt_password, null);
        setContentView(view, new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(context)[0] * 0.74F), ViewGroup.LayoutParams.WRAP_CONTENT));
        passwordView = findViewById(R.id.edt_password);
        setListener( listener);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // passwordView comes from the layout in init, so this only returns early if the
                // layout has no edt_password view.
                if (passwordView == null) {
                    return;
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first so the keyboard is hidden while the dialog's window token still
                // exists, before the next activity opens.
                dismiss();
                mContext.startActivity(new Intent(mContext, SettingPayPasswordActivity.class));
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The delay gives the newly shown window time to attach and take focus; asking for the
        // keyboard straight after super.show can have no effect because the view is not yet
        // focused.
        passwordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                passwordView.requestFocus();
                InputMethodManager imm = (InputMethodManager) passwordView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is shown explicitly and stays open until it is hidden, which dismiss
                // does.
                imm.showSoftInput(passwordView, 0);
            }
        }, 200);
    }

    /**
     * A null listener is ignored, so any earlier listener stays. After construction passwordView
     * is already set, so a call made on a new dialog reaches the view immediately.
     */
    public void setListener(PasswordView.PasswordListener listener) {
        if (listener == null) {
            return;
        }
        this.listener = listener;
        if (passwordView != null) {
            passwordView.setPasswordListener(this.listener);
        }
    }

    @Override
    public void dismiss() {
        if (passwordView != null) {
            // getWindowToken is null while the view is not attached to a window, and hiding the
            // keyboard needs that token.
            if (mContext != null && passwordView.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) passwordView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(passwordView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        super.dismiss();
    }
}
