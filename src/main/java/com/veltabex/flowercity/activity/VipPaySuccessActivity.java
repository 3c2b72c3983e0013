/*
 * Confirms a completed membership purchase, choosing its title and heading from the isUpdate
 * intent flag. Both the enter button and the back key open MainActivity with onItem set to 0 and
 * close this screen.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltabex.flowercity.R;

public class VipPaySuccessActivity extends BaseTitleActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    private boolean isUpdate;

    @Override
    protected void initTopBar() {
        if (getIntent() != null)
            isUpdate = getIntent().getBooleanExtra("isUpdate", isUpdate);
        initBack();
        getTitleText().setText(isUpdate ? "升级会员" : "开通会员");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_vip_pay_success);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(isUpdate ? "升级会员成功" : "开通会员成功");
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
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("onItem", 0);
        startActivity(intent);
        finish();
    }
}
