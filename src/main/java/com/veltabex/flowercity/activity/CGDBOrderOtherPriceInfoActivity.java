/*
 * Shows the amount and description of an order's other fees: startActivity packs both strings into
 * the Intent under the keys "price" and "other_fee_content", and initView reads them back by those
 * same keys into the two text views.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.veltabex.flowercity.R;

/**
 * 其他费用详情
 */

public class CGDBOrderOtherPriceInfoActivity extends BaseTitleActivity {

    @BindView(R.id.tv_other_fee)
    TextView tvOtherFee;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    /**
     * Callers pass the amount already formatted as text; it is shown as-is after the currency
     * sign.
     */
    public static void startActivity(Context context, String price, String otherFeeContent) {
        Intent intent = new Intent(context, CGDBOrderOtherPriceInfoActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("other_fee_content", otherFeeContent);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("费用详情");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_cgdb_order_other_price_info);
    }

    @Override
    protected void initView() {
        // A missing "price" extra is concatenated as the text "null"; the run of spaces pushes the
        // amount to the right of the label.
        setText(tvOtherFee, "其他费用              ￥" + getIntent().getStringExtra("price"));
        setText(tvInfo, getIntent().getStringExtra("other_fee_content"));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
