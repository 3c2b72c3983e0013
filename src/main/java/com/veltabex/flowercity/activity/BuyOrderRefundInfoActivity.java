/*
 * Shows the refund state of one order and offers the next step for it. The details are fetched on
 * every onResume through an endpoint chosen by the service-order flag, stored in model, and drawn
 * by setView according to refund_status. At status 10 the bottom button asks for confirmation and
 * cancels the refund by its refund id. At status 30 it opens the refund application with the same
 * order id, ceiling and flag, and coming back here fetches the state again.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.OrderRefundModel;
import com.veltabex.flowercity.response.BrotherOrderRefundResponse;
import com.veltabex.flowercity.utils.HCUtils;

public class BuyOrderRefundInfoActivity extends BaseTitleActivity {

    @BindView(R.id.edt_price)
    TextView edtPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.edt_content)
    TextView edtContent;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Order id, ceiling and service flag come from the intent; the ceiling is only passed on to
     * the application screen.
     */
    private int order_id;
    private double max;
    /**
     * Null until the first fetch succeeds; the click handler, cancel() and setView do nothing
     * while it is null.
     */
    private OrderRefundModel model;

    private boolean isServiceOrder;



    /**
     * Takes the same extras as the application screen's launcher, so both screens open with the
     * same arguments.
     */
    public static void startActivity(Context context, int orderId, double max, boolean isServiceOrder) {
        Intent intent = new Intent(context, BuyOrderRefundInfoActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("max_price", max);
        intent.putExtra("isServiceOrder", isServiceOrder);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("退款详情");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_buy_order_refund_info);

    }

    @Override
    protected void initView() {
        isServiceOrder= getIntent().getBooleanExtra("isServiceOrder", isServiceOrder);
        order_id = getIntent().getIntExtra("order_id", order_id);
        max = getIntent().getDoubleExtra("max_price", 0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_desc, R.id.tv_enter})
    @Override
    public void onClick(View v) {
        // tv_desc is bound for clicks but does nothing here beyond the base class handling.
        super.onClick(v);
        switch (v.getId()) {
            default: {
                break;
            }
            case R.id.tv_desc: {
                break;
            }
            case R.id.tv_enter: {
                // refund details may not be loaded yet
                if (model == null) {
                    break;
                }
                // Statuses 10 and 30 are the ones for which setView shows the button; any other
                // status does nothing here.
                if (model.getRefund_status() == 10) {
                    showHint();
                } else if (model.getRefund_status() == 30) {
                    BuyOrderApplyRefundActivity.startActivity(mContext, order_id, max,isServiceOrder);
                }
                break;
            }
        }
    }

    private void showHint() {
        // Disabled while the dialog is open, and the dialog cannot be dismissed by tapping outside
        // it. The negative button re-enables it, and the positive path leaves it disabled until
        // the request returns.
        tvEnter.setEnabled(false);
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("确定要取消退款吗？")
                .setPositiveButton("确定", (di, i) -> {
                    di.dismiss();
                    cancel();
                })
                .setNegativeButton("暂不", (di, i) -> {
                    di.dismiss();
                    tvEnter.setEnabled(true);
                })
                .show();
    }

    private void cancel() {
        if (model == null) {
            return;
        }
        // Only the refund id from the loaded model is sent; on success the screen closes.
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(this)
                .setApiCode(isServiceOrder?"my/serviceOrderCancelRefund":"my_buy/buyOrderCancelRefund")
                .addParam("token", App.getToken())
                .addParam("refund_id", model.getRefund_id())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        toast(response.message);
                        finish();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * Fetching here instead of in initData refreshes the state each time the user returns, for
     * example after re-applying from status 30.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<BrotherOrderRefundResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .with(getActivity())
                .setApiCode(isServiceOrder?"my/serviceOrderRefund":"my_buy/buyOrderRefund")
                .setListener(new HttpRequest.OnNetworkListener<BrotherOrderRefundResponse>() {
                    @Override
                    public void onSuccess(BrotherOrderRefundResponse response) {
                        dismissLoadingDialog();
                        // A null model leaves the screen as laid out, because setView returns at
                        // once.
                        model = response.getModel();
                        setView();
                    }

                    @Override
                    public void onFail(String message, BrotherOrderRefundResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);

                    }
                })
                .start(new BrotherOrderRefundResponse());
    }

    private void setView() {
        if (model == null) {
            return;
        }
        // Statuses 10 and 30 show the requested amount from getRefund_price and a button, while 20
        // and 40 show getRefunds_price and hide the button. Other statuses change none of these
        // views, but the reason and explanation below are still filled.
        switch (model.getRefund_status()) {
            default: {
                break;
            }
            case 10: {
                setText(edtPrice, model.getRefund_price());
                setText(tvHint, "退款申请审核中，请耐心等待");
                tvEnter.setVisibility(View.VISIBLE);
                tvEnter.setTextColor(getResources().getColor(R.color.white));
                tvEnter.setBackgroundResource(R.drawable.bg_btn_enter3);
                setText(tvEnter, "取消退款");
                break;
            }
            case 20: {
                setText(edtPrice, model.getRefunds_price());
                setText(tvHint, "退款成功，退款金额将于1-3个工作日，原路返回支付账户");
                tvEnter.setVisibility(View.GONE);
                break;
            }
            case 30: {
                setText(edtPrice, model.getRefund_price());
                setText(tvHint, "退款失败，请及时和卖家沟通处理");
                tvEnter.setVisibility(View.VISIBLE);
                tvEnter.setTextColor(getResources().getColor(R.color.main_color));
                tvEnter.setBackgroundResource(R.drawable.bg_btn_enter4);
                setText(tvEnter, "重新申请退款");
                break;
            }
            case 40: {
                setText(edtPrice, model.getRefunds_price());
                setText(tvHint, "退款成功，退款金额将于1-3个工作日，原路返回支付账户");
                tvEnter.setVisibility(View.GONE);
                break;
            }
        }

        setText(tvDesc, model.getRefund_desc());
        setText(edtContent, model.getRefund_explain());
    }
}
