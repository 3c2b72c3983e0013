/*
 * Phone-number login screen: the user asks for an SMS code, types it in, ticks the agreement box
 * and logs in. ButterKnife routes clicks into onClick, which dispatches to getCode, login, the
 * agreement toggle, or a WebActivity page. getCode posts "Sms/send" and, on success, starts a
 * countdown thread that the UI thread and onDestroy steer through the volatile isRun flag. login
 * checks the phone number and the code, posts "User/mobilelogin", saves the returned user, sets a
 * push alias and opens MainActivity. setEnabled locks both buttons and shows a loading dialog
 * while a login request is out.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.BaseResponse;
import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.PatternUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.jpush.JPushManager;
import com.veltabex.flowercity.model.UserInfoModel;
import com.veltabex.flowercity.response.LoginResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

import java.util.TreeMap;

public class PhoneLoginActivity extends BaseTitleActivity {

    @Override
    protected void initTopBar() {
        initBack();
    }

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_psw)
    EditText edtPsw;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_agreement1)
    TextView tvAgreement1;
    @BindView(R.id.tv_agreement2)
    TextView tvAgreement2;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_phone_login);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.tv_code, R.id.btn_login, R.id.ll_agreement, R.id.tv_agreement1, R.id.tv_agreement2})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;

            case R.id.btn_login:
                // The agreement state lives in ivAgreement's tag as a Boolean. A null tag, meaning
                // it was never toggled, counts as not agreed, so login stays blocked until
                // ll_agreement has been clicked once.
                if (!(ivAgreement.getTag() != null && (Boolean) ivAgreement.getTag())) {
                    toast("请阅读并同意使用条款、隐私政策再登录");
                    return;
                }
                login();

                break;

            case R.id.ll_agreement:
                // Flips the state: a null or false tag becomes true, and true becomes false. The
                // image switches to img_62 when agreed and to img_83 otherwise.
                boolean select = !(ivAgreement.getTag() != null && (Boolean) ivAgreement.getTag());
                ivAgreement.setTag(select);
                ivAgreement.setImageResource(select ? R.drawable.img_62 : R.drawable.img_83);
                break;

            case R.id.tv_agreement1:
                WebActivity.startActivity(mContext, "使用条款", null, null, "yonghuxieyi");
                break;

            case R.id.tv_agreement2:
                WebActivity.startActivity(mContext, "隐私政策", null, null, "yinsizhengce");
                break;
        }
    }

    private void login() {
        // The buttons are locked before validation, so every early return below must call
        // setEnabled(true). Without it both buttons stay disabled and the loading dialog stays up.
        setEnabled(false);
        // TreeMap keeps the parameters ordered by key, so "captcha" comes before "mobile".
        TreeMap<String, Object> params = new TreeMap<>();
        String mobile = edtPhone.getText().toString().trim();

        // When the number is rejected, the buttons are restored and no request is sent.
        if (!PatternUtils.mobilePattern(toast, mobile)) {
            setEnabled(true);
            return;
        }

        // Unlike the phone number, the code is not trimmed, so surrounding spaces reach
        // codePattern.
        String captcha = edtPsw.getText().toString();
        if (!PatternUtils.codePattern(toast, captcha)) {
            setEnabled(true);
            return;
        }

        params.put("mobile", mobile);
        params.put("captcha", captcha);

        new HttpRequest<LoginResponse>()
                .with(this)
                .setApiCode("User/mobilelogin")
                .addParams(params)
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        UserInfoModel userInfoModel = response.userInfoModel;

                        // The user is stored before MainActivity is started and before this screen
                        // finishes.
                        SharedPreferencesUtils.setUser(mContext, userInfoModel);
                        JPushManager jPushManager = new JPushManager();
                        // The alias is the user id as a decimal string; an id of 42 becomes "42".
                        jPushManager.setAlias(String.valueOf(userInfoModel.getUser_id()));

                        setEnabled(true);
                        startActivity(new Intent(mContext, MainActivity.class));
                        // Finishing removes the login screen, so Back from MainActivity does not
                        // return here.
                        finish();
                    }

                    @Override
                    public void onFail(String error, LoginResponse response) {
                        setEnabled(true);
                        // Showing the failure is left to HCUtils.loadFail, which receives the
                        // response.
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new LoginResponse());
    }

    /**
     * Unlike login, this does not call setEnabled. It only makes tvCode unclickable while the
     * request is out, and makes it clickable again on failure.
     */
    private void getCode() {
        String mobile = edtPhone.getText().toString().trim();
        if (!PatternUtils.mobilePattern(toast, mobile)) {
            return;
        }

        tvCode.setClickable(false);

        new HttpRequest<DefaultResponse>()
                .with(this)
                .setApiCode("Sms/send")
                .addParam("mobile", mobile)
                .addParam("event", "mobilelogin")
                .setListener(new HttpRequest.OnNetworkListener() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        toast(response.message);
                        // isRun has to be set before the thread starts, because the runnable
                        // returns at its first check when the flag is false.
                        isRun = true;
                        new Thread(runnable).start();
                    }

                    @Override
                    public void onFail(String error, BaseResponse response) {
                        tvCode.setClickable(true);
                        toast(error);
                    }
                })
                .start(new DefaultResponse());

    }


    /**
     * Shared by the UI thread and the countdown thread. It is volatile so that clearing it in
     * onDestroy is seen by the loop at its next check.
     */
    private volatile boolean isRun = false;

    // Counts down before a new code can be requested; stops early once isRun is cleared.
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvCode.setClickable(false);
                }
            });
            // Counts from 60 down to 1 with a one-second sleep per step, writing the remaining
            // seconds into tvCode's label in parentheses. The whole count takes about 60 seconds.
            int time = 60;
            for (int i = time; i > 0; i--) {
                if (!isRun) {
                    return;
                }
                // finalI freezes the current i for the posted runnable, which runs later on the UI
                // thread.
                final int finalI = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCode.setText("重新获取(" + finalI + ")");
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // If the flag was cleared during the last sleep, tvCode is left untouched.
            if (!isRun) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvCode.setClickable(true);
                    tvCode.setText("重新获取");
                }
            });
            // Marks the countdown as finished once the button has been restored.
            isRun = false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes the countdown thread stop at its next check, within about a
        // second, instead of posting to a destroyed screen.
        isRun = false;
    }

    /**
     * Sets only the enabled state, not clickable. A running countdown that made tvCode unclickable
     * therefore still blocks it after a login attempt re-enables the button.
     */
    private void setEnabled(boolean enabled) {
        btnLogin.setEnabled(enabled);
        tvCode.setEnabled(enabled);
        if (enabled) {
            dismissLoadingDialog();
            return;
        }
        showLoadingDialog();
    }
}
