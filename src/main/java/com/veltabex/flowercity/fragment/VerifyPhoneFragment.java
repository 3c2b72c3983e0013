/*
 * Shows the signed-in phone number taken from shared preferences, requests an SMS code for it, and
 * passes the typed code to the listener. After the server accepts the send, a background thread
 * counts the get-code label down once per second, posting each change through runOnUiThread. The
 * volatile isRun flag is shared between the UI thread and that thread, so onDestroy can end the
 * countdown. The event value sent with the request defaults to "changepaypwd" and can be replaced
 * through setEvent before the user taps get-code.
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
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

/**
 * 原密码验证手机号
 */
public class VerifyPhoneFragment extends BaseFragment {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    private SettingPayPasswordListener listener;
    private String mobile;
    /**
     * Read only when getCode builds the request, so setEvent takes effect for any later send.
     */
    private String event = "changepaypwd";
    /**
     * Written on the UI thread and read by the countdown thread, so it is volatile and the loop
     * sees onDestroy's false.
     */
    private volatile boolean isRun = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_verify_phone;
    }

    @Override
    protected void initView() {
        // Falls back to "" when no login phone is stored, and the pattern check in getCode then
        // refuses to send.
        mobile = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.LoginPhone, "");
        tvPhone.setText(mobile == null ? "" : mobile);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    public void setListener(SettingPayPasswordListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_get_code, R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_enter:
                // The empty check comes before toString. Any code of 4 or more characters is
                // accepted, and no upper length is checked.
                if (TextUtils.isEmpty(edtCode.getText())) {
                    toast("请输入验证码");
                    return;
                }
                String code = edtCode.getText().toString();
                if (code.length() < 4) {
                    toast("请输入正确的验证码");
                    return;
                }
                // With no listener set, a valid code is silently dropped.
                if (listener != null) {
                    listener.edtCode(mobile, code);
                }
                break;
        }
    }

    private void getCode() {
        // An invalid number returns before the button is disabled, so the user can tap again.
        if (!PatternUtils.mobilePattern(ToastUtils.getInstance(mContext), mobile)) {
            return;
        }
        // Disabled before the request to stop repeat sends. Only onFail or the end of the
        // countdown makes it clickable again.
        tvGetCode.setClickable(false);
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .setApiCode("Sms/send")
                .addParam("mobile", mobile)
                .addParam("event", event)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        // Set before the thread starts, or its first check would exit at once.
                        isRun = true;
                        new Thread(runnable).start();
                    }

                    @Override
                    public void onFail(String s, DefaultResponse response) {
                        tvGetCode.setClickable(true);
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvGetCode.setClickable(false);
                }
            });
            // Runs 60 iterations with one-second sleeps, showing 60 down to 1 (for example
            // "重新获取(60)" and then "重新获取(59)"), so the button stays locked for about a minute.
            for (int i = 60; i > 0; i--) {
                // Checked every second, so a destroyed fragment stops the loop within about one
                // tick.
                if (!isRun) return;
                final int finalI = i;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvGetCode.setText("重新获取(" + finalI + ")");
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // If the run was stopped, the label is left as it is and the button is not re-enabled.
            if (!isRun) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvGetCode.setClickable(true);
                    tvGetCode.setText("重新获取");
                }
            });
            isRun = false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any countdown still running, so it does no more label updates.
        isRun = false;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
