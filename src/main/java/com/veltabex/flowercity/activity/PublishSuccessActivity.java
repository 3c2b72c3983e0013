/*
 * Shows a confirmation screen after publishing. The BaseTitleActivity hooks set a back button, a
 * title and the layout, and tapping tv_enter just closes the activity.
 */
package com.veltabex.flowercity.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltabex.flowercity.R;

public class PublishSuccessActivity extends BaseTitleActivity {

    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("发布成功");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_publish_zc_success);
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

    /**
     * Clicks arrive through PublishSuccessActivity_ViewBinding, which calls this method with no
     * argument.
     */
    @OnClick(R.id.tv_enter)
    public void onClick() {
        finish();
    }
}
