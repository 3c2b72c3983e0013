/*
 * Collects a six-character payment password entered twice and, once both entries pass the checks,
 * hands them to a listener set by the host through setListener.
 */
package com.veltabex.flowercity.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.model.interfaces.SettingPayPasswordListener;

public class SettingPayPasswordFragment extends BaseFragment {
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_again_password)
    EditText edtAgainPassword;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    private SettingPayPasswordListener listener;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_setting_pay_password;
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

    @OnClick(R.id.tv_enter)
    public void onViewClicked() {
        // Checks run in order and stop at the first failure, each with its own toast: empty first
        // entry, wrong length, empty second entry, wrong length, mismatch.
        if (TextUtils.isEmpty(edtPassword.getText())) {
            toast("请输入密码");
            return;
        }
        String password = edtPassword.getText().toString();
        // Only the length is checked, so any six characters pass, and "12345" fails.
        if (password.length() != 6) {
            toast("请输入正确格式的密码");
            return;
        }

        if (TextUtils.isEmpty(edtAgainPassword.getText())) {
            toast("请再次输入密码");
            return;
        }

        String againPassword = edtAgainPassword.getText().toString();
        if (againPassword.length() != 6) {
            toast("请输入正确格式的密码");
            return;
        }
        // For example, "123456" and "123465" both pass the length checks but stop here.
        if (!password.equals(againPassword)) {
            toast("两次输入的密码不一致");
            return;
        }
        // With no listener set, valid input is silently ignored.
        if (listener != null) {
            listener.enterPassword(password,againPassword);
        }
    }

    public void setListener(SettingPayPasswordListener listener) {
        this.listener = listener;
    }
}
