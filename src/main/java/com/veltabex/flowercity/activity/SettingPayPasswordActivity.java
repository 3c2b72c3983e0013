/*
 * Drives the pay-password flow through SettingPayPasswordListener callbacks that come from its two
 * pager fragments. edtCode posts the phone and code to "Sms/check". On success it stores both in
 * mobile and captcha and moves the pager to page 1. enterPassword then posts those stored values
 * with the new password to "User/setPayPwd" and closes the activity on success. enterPassword
 * therefore relies on an earlier successful edtCode; until then mobile and captcha are null.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.view.NoScrollViewPager;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.FragmentAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.fragment.SettingPayPasswordFragment;
import com.veltabex.flowercity.fragment.VerifyPhoneFragment;
import com.veltabex.flowercity.model.interfaces.SettingPayPasswordListener;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.Arrays;

/**
 * 设置支付密码，两步：第 0 页用短信验证码验证登录手机号（event "changepaypwd"），
 * 通过后第 1 页输入两次 6 位密码，连同验证码提交。
 */
public class SettingPayPasswordActivity extends BaseTitleActivity implements SettingPayPasswordListener {

    /**
     * A pager whose swiping is turned off; only the setCurrentItem calls in this class change the
     * page.
     */
    private NoScrollViewPager viewPager;
    /**
     * Filled only by a successful edtCode, and sent again by enterPassword as proof that the phone
     * was verified.
     */
    private String mobile, captcha;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("设置支付密码");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_setting_pay_password);
    }

    @Override
    protected void initView() {
        VerifyPhoneFragment verifyPhoneFragment = new VerifyPhoneFragment();
        verifyPhoneFragment.setListener(this);
        SettingPayPasswordFragment passwordFragment = new SettingPayPasswordFragment();
        passwordFragment.setListener(this);
        // The array order sets the page indexes, so the verify fragment must stay at 0 and the
        // password fragment at 1 to match setCurrentItem(1) and the back handling.
        final Fragment[] fragments = {verifyPhoneFragment, passwordFragment};
        viewPager = findViewById(R.id.view_pager);
        // 不能滑动，只有验证通过后才翻到第 1 页。
        viewPager.setNoScroll(true);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), null, Arrays.asList(fragments)));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Called by VerifyPhoneFragment. The "changepaypwd" event tells the server which SMS purpose
     * the code is checked against, and a loading dialog blocks the screen until either callback
     * dismisses it.
     */
    @Override
    public void edtCode(String phone, String code) {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(this)
                .addParam("token", App.getToken())
                .addParam("mobile", phone)
                .addParam("captcha", code)
                .addParam("event", "changepaypwd")
                .setApiCode("Sms/check")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        // The values are stored only after the server accepts them, so a rejected
                        // code never reaches the password step.
                        mobile = phone;
                        captcha = code;
                        viewPager.setCurrentItem(1);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        // On failure the user stays on page 0, and HCUtils.loadFail shows the
                        // server's response.
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * Called by SettingPayPasswordFragment. Only password is added to the request, next to the
     * mobile and captcha stored by edtCode.
     */
    @Override
    public void enterPassword(String password, String againPassword) {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(this)
                .addParam("token", App.getToken())
                .addParam("mobile", mobile)
                .addParam("captcha", captcha)
                .addParam("pay_pwd", password)
                .setApiCode("User/setPayPwd")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        // Shows the server's message before finish closes the activity.
                        toast(response.message);
                        finish();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    @Override
    public void onBackPressed() {
        // 第 1 页按返回回到验证页。
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(0);
            return;
        }
        super.onBackPressed();
    }
}
