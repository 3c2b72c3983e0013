/*
 * Shows the confirmation screen that opens after a bid is posted. The first button closes it, and
 * the second opens VipCenterActivity and then closes it.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltabex.flowercity.R;

public class CGZTBNewOrderSuccessActivity extends BaseTitleActivity {
    @BindView(R.id.tv_enter1)
    TextView tvEnter1;
    @BindView(R.id.tv_enter2)
    TextView tvEnter2;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("报价成功");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_new_cgztb_order_success);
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

    @Override
    @OnClick({R.id.tv_enter1, R.id.tv_enter2})
    public void onClick(View view) {
        // The base class handles the click first, and then the view id picks the action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_enter1:
                finish();
                break;
            case R.id.tv_enter2:
                startActivity(new Intent(mContext, VipCenterActivity.class));
                finish();
                break;
        }
    }
}
