/*
 * Collects a free-text cancellation reason and returns it to the calling screen as the "reason"
 * extra with RESULT_OK. An empty field keeps the screen open and toasts the field's own hint text.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltabex.flowercity.R;

public class EdtCancelOrderReasonActivity extends BaseTitleActivity {
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("取消订单");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_edt_cancel_order_reason);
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

    @OnClick(R.id.tv_enter)
    public void onClick() {
        // The button is disabled first so a repeated tap cannot run this twice. It is re-enabled
        // only on the empty-input path, because the other path finishes the screen.
        tvEnter.setEnabled(false);
        if (TextUtils.isEmpty(edtContent.getText())) {
            tvEnter.setEnabled(true);
            toast(edtContent.getHint().toString());
            return;
        }

        Intent i = new Intent();
        i.putExtra("reason", edtContent.getText().toString());
        setResult(RESULT_OK, i);
        finish();
    }
}
