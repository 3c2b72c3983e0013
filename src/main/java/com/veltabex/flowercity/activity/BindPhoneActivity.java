/*
 * Links a social-login account, identified by the openid and unionid plus the avatar and nickname
 * passed in through the launching Intent, to a mobile number. startActivity packs those extras,
 * initData reads them back, and onClick routes taps to the agreement toggle, the two web pages,
 * getCode or login. getCode asks the server for an SMS code and, on success, starts a background
 * countdown that relabels tvCode once a second. The volatile isRun flag is shared between that
 * thread, getCode and onDestroy. login requires the agreement box to be ticked, validates the
 * phone and code, posts the bind request, then saves the returned user and registers a push alias
 * before closing.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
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

public class BindPhoneActivity extends BaseTitleActivity {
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

    private String openid;
    private String unionid;
    private String icon;
    private String name;

    /**
     * Fills the extras that initData reads back under the same keys; the isBind extra is written
     * here but not read in this class.
     */
    public static void startActivity(Context context, String openid, String unionid, String icon, String name) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("isBind", true);
        intent.putExtra("openid", openid);
        intent.putExtra("unionid", unionid);
        intent.putExtra("icon", icon);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for any key the launching Intent lacks, and these nulls are
        // later put into the bind parameters unchanged.
        openid = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
        icon = getIntent().getStringExtra("icon");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_agreement, R.id.tv_agreement1, R.id.tv_agreement2, R.id.tv_code, R.id.btn_login})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_agreement:
                // The tick state lives in the ImageView tag, and a null tag counts as unticked. So
                // the first tap stores true and shows img_62, and the next tap stores false and
                // shows img_83.
                boolean isCheck = !(ivAgreement.getTag() != null && (boolean) ivAgreement.getTag());
                ivAgreement.setTag(isCheck);
                ivAgreement.setImageResource(isCheck ? R.drawable.img_62 : R.drawable.img_83);
                break;
            case R.id.tv_agreement1:
                WebActivity.startActivity(mContext, "使用条款", null, null, "yonghuxieyi");
                break;
            case R.id.tv_agreement2:
                WebActivity.startActivity(mContext, "隐私政策", null, null, "yinsizhengce");
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    private void login() {
        // Reads the same tag that the ll_agreement case toggles; an untouched (null) tag means not
        // agreed, so nothing is sent.
        boolean isAgree = ivAgreement.getTag() != null && (boolean) ivAgreement.getTag();
        if (!isAgree) {
            toast("请阅读并同意使用条款、隐私政策再绑定");
            return;
        }
        // Disables both buttons and shows the loading dialog before validation, so each early
        // return below must call setEnabled(true) again or the screen stays locked.
        setEnabled(false);
        // TreeMap keeps the parameters ordered by key name.
        TreeMap<String, Object> params = new TreeMap<>();
        String phone = edtPhone.getText().toString().trim();
        if (!PatternUtils.mobilePattern(toast, phone)) {
            setEnabled(true);
            return;
        }
        // Unlike the phone number, the code is not trimmed before validation.
        String code = edtPsw.getText().toString();
        if (!PatternUtils.codePattern(toast, code)) {
            setEnabled(true);
            return;
        }
        params.put("mobile", phone);
        params.put("captcha", code);
        params.put("openid", openid);
        params.put("avatar", icon);
        params.put("nickname", name);
        params.put("unionid", unionid);
        params.put("platform", "app");

        new HttpRequest<LoginResponse>()
                .with(this)
                .setApiCode("User/bindmobile")
                .addParams(params)
                .setListener(new HttpRequest.OnNetworkListener<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        // Re-enabling first dismisses the loading dialog before the activity
                        // finishes.
                        setEnabled(true);
                        final UserInfoModel model = response.userInfoModel;
                        SharedPreferencesUtils.setUser(mContext, model);
                        // The push alias is the user id as text; for example, user id 42 gives the
                        // alias "42".
                        new JPushManager().setAlias(String.valueOf(model.getUser_id()));
                        finish();
                    }

                    @Override
                    public void onFail(String errorMsg, LoginResponse response) {
                        setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new LoginResponse());

    }

    private void getCode() {
        String phone = edtPhone.getText().toString().trim();
        if (!PatternUtils.mobilePattern(toast, phone)) {
            return;
        }
        // Blocks a second request while this one is in flight. onFail restores clickability, while
        // on success the countdown keeps the button unclickable until it ends.
        tvCode.setClickable(false);
        new HttpRequest<BaseResponse>()
                .with(this)
                .setApiCode("Sms/send")
                .addParam("mobile", phone)
                .addParam("event", "bindmobile")
                .setListener(new HttpRequest.OnNetworkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        toast(response.message);
                        // The flag must be set before the thread starts, because the runnable
                        // returns at its first check when the flag is false.
                        isRun = true;
                        new Thread(runnable).start();
                    }

                    @Override
                    public void onFail(String errorMsg, BaseResponse response) {
                        tvCode.setClickable(true);
                        toast(errorMsg);
                    }
                })
                .start(new DefaultResponse());
    }

    /**
     * Written on the UI thread (by getCode and onDestroy) and read by the countdown thread, hence
     * volatile; false tells a running countdown to stop.
     */
    private volatile boolean isRun = false;
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Runs on a worker thread, so every view change is posted back with runOnUiThread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    tvCode.setClickable(false);
                }
            });

            // Counts from 60 down to 1 with one label update per second, so the label shows (60)
            // first and (1) last. The flag is checked before each step, so a stop request takes
            // effect within about a second.
            for (int i = 60; i > 0; i--) {
                if (!isRun) {
                    return;
                }
                final int finalI = i;
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        tvCode.setText("重新获取" + "(" + finalI + ")");
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Skips restoring the button if the countdown was stopped during the last sleep.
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
            isRun = false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so it posts no further label updates to this activity.
        isRun = false;
    }

    /**
     * Locks or unlocks both buttons together with the loading dialog. setEnabled does not change
     * the clickable flag that getCode and the countdown manage, so re-enabling here leaves tvCode
     * unclickable during a countdown.
     */
    private void setEnabled(boolean enabled) {
        btnLogin.setEnabled(enabled);
        tvCode.setEnabled(enabled);
        if (enabled) {
            dismissLoadingDialog();
        } else {
            showLoadingDialog();
        }
    }
}
