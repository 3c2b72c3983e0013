/*
 * Shows one order's refund request and lets the user approve or reject it. Callers pass an order
 * id, a type and an isBrother flag: type 0 selects the Brother service-order endpoints, and any
 * other type selects the Brother consign endpoints when isBrother is true and the my_shop supply
 * endpoints otherwise. onResume loads the refund by order id into model, and setView shows a
 * status hint and, only for status 10, the two action buttons. A tap disables both buttons, asks
 * for confirmation, then posts refund_id with opera 1 or 0 and reloads.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.OrderRefundModel;
import com.veltabex.flowercity.response.BrotherOrderRefundResponse;
import com.veltabex.flowercity.utils.HCUtils;

public class BrotherOrderRefundActivity extends BaseTitleActivity {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.ll_enter)
    LinearLayout llEnter;

    private boolean isBrother;
    private int order_id;
    private int type;
    /**
     * Filled by getData; enter reads refund_id from it, so a decision can only be sent after a
     * successful load.
     */
    private OrderRefundModel model;

    /**
     * Defaults isBrother to false, so with a nonzero type this form reaches the my_shop endpoints.
     */
    public static void startActivity(Context context, int order_id, int type) {
        startActivity(context, false, order_id, type);
    }

    public static void startActivity(Context context, boolean isBrother, int order_id, int type) {
        Intent intent = new Intent(context, BrotherOrderRefundActivity.class);
        intent.putExtra("isBrother", isBrother);
        intent.putExtra("order_id", order_id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("退款详情");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_brother_order_refund);
    }

    @Override
    protected void initData() {
        // Missing extras fall back to false, 0 and 0, which selects the service-order endpoints.
        isBrother = getIntent().getBooleanExtra("isBrother", false);
        order_id = getIntent().getIntExtra("order_id", 0);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_enter})
    @Override
    public void onClick(View view) {
        // The base class sees each click first; the switch then handles only the two buttons.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                showHint(false);
                break;
            case R.id.tv_enter://同意
                showHint(true);
                break;
        }
    }

    private void showHint(boolean enter) {
        //禁止二连点
        tvCancel.setEnabled(false);
        tvEnter.setEnabled(false);
        // The dialog cannot be cancelled, so only its buttons end it: negative re-enables the
        // buttons at once, while positive leaves them disabled until the request answers.
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage(enter ? "确定同意买家的退款申请吗？" : "确定拒绝买家的退款申请吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        enter(enter);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tvCancel.setEnabled(true);
                        tvEnter.setEnabled(true);
                    }
                })
                .show();
    }

    private void enter(boolean enter) {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("refund_id", model.getRefund_id())
                .addParam("opera", enter ? 1 : 0)
                .with(getActivity())
                .setApiCode(type == 0 ? "Brother/serviceOrderRefundOpera" :
                        isBrother ? "Brother/consignOrderRefundOpera" : "my_shop/supplyOrderRefundOpera")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The loading dialog is left to getData, whose callbacks dismiss it after
                        // the reload; that reload also lets setView hide the buttons once the
                        // status has left 10.
                        getData();
                        tvCancel.setEnabled(true);
                        tvEnter.setEnabled(true);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        // Re-enabling on failure lets the user retry without leaving the screen.
                        tvCancel.setEnabled(true);
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<BrotherOrderRefundResponse>()
                .addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .with(getActivity())
                .setApiCode(type == 0 ? "Brother/serviceOrderRefund" :
                        isBrother ? "Brother/consignOrderRefund" : "my_shop/supplyOrderRefund")
                .setListener(new HttpRequest.OnNetworkListener<BrotherOrderRefundResponse>() {
                    @Override
                    public void onSuccess(BrotherOrderRefundResponse response) {
                        dismissLoadingDialog();
                        model = response.getModel();
                        setView();
                    }

                    @Override
                    public void onFail(String msg, BrotherOrderRefundResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new BrotherOrderRefundResponse());
    }

    private void setView() {
        // A status other than 10, 20, 30 or 40 matches no case and keeps the previous hint and
        // button visibility, while price and texts below are still updated.
        switch (model.getRefund_status()) {
            case 10://待处理（申请退款）
                setText(tvHint, "请及时处理买家申请的退款");
                llEnter.setVisibility(View.VISIBLE);
                break;
            case 20://同意
            // Status 40 shares the approved hint and also hides the buttons.
            case 40:
                setText(tvHint, "同意退款，退款金额将于1-3个工作日，原路返回买家支付账户");
                llEnter.setVisibility(View.GONE);
                break;
            case 30://拒绝
                setText(tvHint, "您拒绝了买家的退款申请");
                llEnter.setVisibility(View.GONE);
                break;
        }
        // Price is rounded to two decimals and followed by spaces and 元.
        setText(tvPrice, DoubleUtils.round(model.getRefund_price(), 2) + "    元");
        setText(tvNote, model.getRefund_desc());
        setText(tvInfo, model.getRefund_explain());
    }
}
