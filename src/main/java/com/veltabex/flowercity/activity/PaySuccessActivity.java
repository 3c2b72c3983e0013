/*
 * Shows a payment-success screen whose confirm button and back press both open MainActivity with
 * onItem set to 0 and then close this screen.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltabex.flowercity.R;

public class PaySuccessActivity extends BaseTitleActivity {
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("付款成功");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay_success);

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
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never returns to the previous screen; the
        // main screen opens instead.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("onItem", 0);
        startActivity(intent);
        finish();
    }
}
