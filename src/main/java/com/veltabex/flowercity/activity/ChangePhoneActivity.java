/*
 * Runs a two-step phone-number change in a pager that cannot be swiped. Page 0 is a verification
 * fragment and page 1 is an edit fragment. Both fragments call back into this activity through
 * SettingPayPasswordListener. edtCode checks the SMS code and moves the pager to page 1 on
 * success. enterPassword then submits the new number, stores it locally and closes the screen.
 * Back on page 1 returns to page 0 instead of leaving.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.view.NoScrollViewPager;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.fragment.EdtPhoneFragment;
import com.veltabex.flowercity.fragment.VerifyPhoneFragment;
import com.veltabex.flowercity.model.interfaces.SettingPayPasswordListener;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangePhoneActivity extends BaseTitleActivity implements SettingPayPasswordListener {
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private List<Fragment> fragmentList;
    private VerifyPhoneFragment verifyPhoneFragment;
    private EdtPhoneFragment edtPhoneFragment;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("修改手机号");
    }

    @Override
    protected void initLayout() {
        // This layout must contain view_pager, because the generated binding looks it up as a
        // required view and fails without it.
        setContentView(R.layout.activity_setting_pay_password);
    }

    @Override
    protected void initView() {
        fragmentList = new ArrayList<>(2);
        verifyPhoneFragment = new VerifyPhoneFragment();
        verifyPhoneFragment.setListener(this);
        // The same "changemobileone" event string is sent with the check request in edtCode.
        verifyPhoneFragment.setEvent("changemobileone");
        fragmentList.add(verifyPhoneFragment);

        edtPhoneFragment = new EdtPhoneFragment();
        edtPhoneFragment.setListener(this);
        fragmentList.add(edtPhoneFragment);
        // Swiping is turned off, so the only way to reach page 1 is a successful code check in
        // edtCode.
        viewPager.setNoScroll(true);
        // Pages follow the order of fragmentList: index 0 is the verification fragment and index 1
        // is the edit fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void edtCode(String phone, String code) {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(this)
                .addParam("token", App.getToken())
                .addParam("mobile", phone)
                .addParam("captcha", code)
                .addParam("event", "changemobileone")
                .setApiCode("Sms/check")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        // Index 1 is edtPhoneFragment, the step where the new number is entered.
                        viewPager.setCurrentItem(1);

                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        // On failure the loading dialog is still dismissed and the pager stays on
                        // the current page.
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                }).start(new DefaultResponse());
    }

    @Override
    public void enterPassword(final String phone, String code) {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(this)
                .addParam("token", App.getToken())
                .addParam("mobile", phone)
                .addParam("captcha", code)
                .setApiCode("User/changemobile")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        // The new number is stored under LoginPhone only after the server accepts
                        // the change.
                        SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.LoginPhone, phone);
                        toast(response.message);
                        finish();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                }).start(new DefaultResponse());
    }

    @Override
    public void onBackPressed() {
        // From page 1, back returns to the verification step. Only from page 0 does it leave the
        // activity.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(0);
            return;
        }
        super.onBackPressed();
    }
}
