/*
 * Shows a submit-success screen with a back button and, when an info_id is passed in, a button
 * that opens CGDBOrderInfoActivity for that id.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.veltabex.flowercity.R;

public class PublishNewHMQDTJSuccessActivity extends BaseTitleActivity {
    private String info_id;

    /**
     * info_id travels as an intent extra; a null or empty value causes initData() to hide the
     * enter button.
     */
    public static void startActivity(Context activity, String info_id){
        Intent intent = new Intent(activity, PublishNewHMQDTJSuccessActivity.class);
        intent.putExtra("info_id", info_id);
        activity.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("提交成功");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_publish_new_hmqdtj_success);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        info_id = getIntent().getStringExtra("info_id");
        // TextUtils.isEmpty is true for both null and "", so either value hides the button; any
        // other value shows it.
        findViewById(R.id.tv_enter).setVisibility(TextUtils.isEmpty(info_id)?View.GONE:View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }
    /**
     * Bound with no parameter; it reads the info_id stored by initData(), which is non-empty
     * whenever the button is visible.
     */
    @OnClick(R.id.tv_enter)
    public void onClick() {
        CGDBOrderInfoActivity.startActivity(mContext, info_id);
    }
}
