/*
 * Shows the activity_withdraw_ok layout under a title bar that has a back control and a fixed
 * title, and closes when tv_enter is tapped.
 */
package com.veltabex.flowercity.activity;

import butterknife.OnClick;

import com.veltabex.flowercity.R;

public class WithdrawOkActivity extends BaseTitleActivity {


    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("申请成功");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_withdraw_ok);

    }

    /**
     * Bound through WithdrawOkActivity_ViewBinding, which calls this without the clicked view.
     */
    @OnClick(R.id.tv_enter)
    public void onViewClicked() {
        finish();
    }
}
