/*
 * Phone check dialog: getCode validates the typed number, requests an SMS code with event "check",
 * and on success starts a 60-second countdown on the send button. enter validates the number and
 * the code, closes the dialog and hands both values to the listener. The timer field is shared
 * between the countdown and dismiss, which cancels it so no tick runs after the dialog closes.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.PatternUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.interfaces.PublishDFXXCheckPhoneListener;
import com.veltabex.flowercity.utils.HCUtils;

/**
 * 验证苗农手机号：发短信验证码，填好号码和验证码后关闭并交给监听器核对。
 */
public class PublishDFXXCheckPhoneDialog extends Dialog {

    private final Context mContext;
    private final TextView tvHint, tvGetCode;
    private final EditText edtPhone, edtCode;
    private PublishDFXXCheckPhoneListener listener;
    private CountDownTimer timer;

    public PublishDFXXCheckPhoneDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_publish_dfxx_check_phone, null),
                new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(context)[0] * .8f), ViewGroup.LayoutParams.WRAP_CONTENT));
        tvHint = findViewById(R.id.tv_hint);
        tvGetCode = findViewById(R.id.tv_get_code);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvGetCode.setOnClickListener(v -> getCode());
        findViewById(R.id.tv_dialog_negative).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_dialog_positive).setOnClickListener(v -> enter());
    }

    public void setListener(PublishDFXXCheckPhoneListener listener) {
        this.listener = listener;
    }

    /**
     * Null shows as an empty field; the user can still edit the number before requesting a code.
     */
    public void setMobile(String mobile) {
        edtPhone.setText(mobile == null ? "" : mobile);
    }

    public void setHint(String hint) {
        tvHint.setText(hint);
    }

    private void getCode() {
        String mobile = edtPhone.getText().toString().trim();
        // PatternUtils receives the toast helper along with the number; a false result stops here,
        // and the button stays enabled.
        if (!PatternUtils.mobilePattern(ToastUtils.getInstance(mContext), mobile)) return;
        // 请求期间和倒计时期间不能再点，避免重复发送。
        tvGetCode.setEnabled(false);
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setApiCode("Sms/send")
                .addParam("mobile", mobile)
                .addParam("event", "check")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The button stays disabled until the countdown's onFinish enables it
                        // again.
                        ToastUtils.getInstance(mContext).show(response.message);
                        startCountDown();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        // The button is enabled again only on failure, so the user can retry at
                        // once.
                        tvGetCode.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }

    private void startCountDown() {
        // Runs 60000 ms in 1000 ms steps; onTick receives the remaining time, which is shown in
        // whole seconds.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows as "59s".
                tvGetCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    private void enter() {
        String mobile = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        ToastUtils toast = ToastUtils.getInstance(mContext);
        // The checks short-circuit: the code is checked only when the number passes, so each tap
        // acts on at most one failed rule.
        if (!PatternUtils.mobilePattern(toast, mobile) || !PatternUtils.codePattern(toast, code)) return;
        // Both values are read before dismiss, and dismiss also stops any running countdown before
        // the listener runs.
        dismiss();
        if (listener != null) listener.checkPhone(mobile, code);
    }

    @Override
    public void dismiss() {
        // Cancelling the timer and setting it to null keeps a late onTick or onFinish from writing
        // to the button of a closed dialog.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.dismiss();
    }
}
