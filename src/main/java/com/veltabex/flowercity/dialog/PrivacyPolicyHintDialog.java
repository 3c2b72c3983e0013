/*
 * Keeps the start screen waiting until the user accepts the usage terms and privacy policy; back
 * presses and outside taps cannot close the dialog. Declining closes the dialog and finishes the
 * StartActivity. Accepting closes it, saves the acceptance time in shared preferences, runs the
 * app's third-party setup, then calls the activity's no-argument onCreate. The two links open
 * pages in WebActivity and leave the dialog showing.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.StartActivity;
import com.veltabex.flowercity.activity.WebActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

/**
 * 1 提醒用户阅读并同意 隐私政策及使用条款
 * 2 拒绝，关闭启动页
 * 3 同意 则记录同意时间，初始化三方并重新执行启动页的 onCreate
 */

public class PrivacyPolicyHintDialog extends Dialog {
    /**
     * Typed as StartActivity because accepting calls its no-argument onCreate.
     */
    private StartActivity activity;

    public PrivacyPolicyHintDialog(StartActivity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
        setCancelable(false);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_agreement, null);
        setContentView(rootView, new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(activity)[0] * 0.8F), ViewGroup.LayoutParams.WRAP_CONTENT));

        // 1 拒绝并退出
        findViewById(R.id.tv_dialog_negative).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });

        // 2 同意
        findViewById(R.id.tv_dialog_positive).setOnClickListener(view -> {
            // The time is saved and third-party setup finishes before onCreate is called, so both
            // are done by the time start-up resumes.
            dismiss();
            // Stores epoch milliseconds under the AgreePrivacyPolicy key.
            SharedPreferencesUtils.set(activity, SharedPreferencesUtils.SpEnum.AgreePrivacyPolicy, System.currentTimeMillis());
            App.getApp().initThirdParty();
            activity.onCreate();
        });

        // 查看使用条款
        findViewById(R.id.tv_agreement1).setOnClickListener(new View.OnClickListener() {
            // Opens the terms page over the start screen; the dialog stays open beneath it.
            @Override
            public void onClick(View view) {
                WebActivity.startActivity(activity, "使用条款", null, null, "yonghuxieyi");
            }
        });

        // 查看隐私政策
        findViewById(R.id.tv_agreement2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startActivity(activity, "隐私政策", null, null, "yinsizhengce");
            }
        });
    }
}
