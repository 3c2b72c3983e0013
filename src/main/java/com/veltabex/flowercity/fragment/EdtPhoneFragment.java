/*
 * Form for changing the account's mobile number. The user types a phone number, requests an SMS
 * code, and submits the number and code to the SettingPayPasswordListener. Requesting a code first
 * validates the number and locks the button, then sends Sms/send with event changemobiletwo. On
 * success it starts a background thread that counts down 60 seconds on the button text before
 * unlocking it. The volatile isRun flag is shared between the UI and that thread, and clearing it
 * in onDestroy stops the countdown at its next check.
 */
package com.veltabex.flowercity.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.BaseResponse;
import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.PatternUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.model.interfaces.SettingPayPasswordListener;
import com.veltabex.flowercity.utils.HCUtils;

public class EdtPhoneFragment extends BaseFragment {
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    /**
     * Receives the number and code on submit. If it is null, submit does nothing after validation.
     */
    private SettingPayPasswordListener listener;
    private String mobile;

    public void setListener(SettingPayPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_edt_phone;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_get_code, R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_enter:
                mobile = edtPhone.getText().toString();
                if (TextUtils.isEmpty(edtCode.getText())){
                    toast("请输入验证码");
                    return;
                }
                String code = edtCode.getText().toString();
                // Codes shorter than 4 characters are rejected. For example, 123 shows a prompt,
                // while 1234 is passed on with the number as currently typed.
                if (code.length()<4){
                    toast("请输入正确的验证码");
                    return;
                }
                if (listener != null){
                    listener.enterPassword(mobile,code);
                }
                break;
        }
    }

    private void getCode() {
        mobile = edtPhone.getText().toString();
        // If the number fails the pattern check, nothing is sent and the button stays clickable.
        if (!PatternUtils.mobilePattern(ToastUtils.getInstance(mContext),mobile)) return;
        // Locked before the request so repeated taps can't send several SMS requests. onFail
        // unlocks it.
        tvGetCode.setClickable(false);
        new HttpRequest<>().with(getActivity()).setApiCode("Sms/send")
                .addParam("mobile",mobile)
                .addParam("event","changemobiletwo")
                .setListener(new HttpRequest.OnNetworkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        toast(response.message);
                        isRun = true;
                        new Thread(runnable).start();
                    }

                    @Override
                    public void onFail(String message, BaseResponse response) {
                        tvGetCode.setClickable(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }
    /**
     * Written by the UI thread and read by the countdown thread, so volatile makes a cleared flag
     * visible to the thread.
     */
    private volatile boolean isRun = false;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvGetCode.setClickable(false);
                }
            });

            // Counts from 60 down to 1, one step per second, showing 重新获取(60), then (59), and so
            // on. The flag is checked before each step, so clearing it stops the loop within about
            // a second.
            for (int i = 60; i>0; i--){
                if (!isRun)return;
                final int finalI = i;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvGetCode.setText("重新获取("+finalI+")");
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Skips the final unlock if the flag was cleared during the last sleep.
            if (!isRun)return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvGetCode.setClickable(true);
                    tvGetCode.setText("重新获取");
                }
            });
            // Resets the flag so it reads false once a countdown completes.
            isRun = false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so it no longer posts to the UI after the fragment is gone.
        isRun = false;
    }
}
