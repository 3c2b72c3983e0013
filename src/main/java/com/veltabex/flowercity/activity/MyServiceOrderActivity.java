/*
 * Shows the detail of one service order on the buyer side and lets the buyer act on it. Opened
 * with an order id extra, it fetches the order on every resume, stores the reply in model and
 * redraws the screen through setView. setView maps the numeric status to a label, icon, hint and
 * the actions of the bottom buttons, storing each action as an int tag on its view. onClick reads
 * that tag, and clockTag dispatches it to chat, phone, evaluation, cancel or payment. Evaluation
 * arrives through the dialog listener, cancelling through a reason screen started for result 201,
 * and both requests reload the order on success.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.BrotherOrderEvalDialog;
import com.veltabex.flowercity.model.ServiceOrderModel;
import com.veltabex.flowercity.model.interfaces.BrotherOrderEvalListener;
import com.veltabex.flowercity.response.BrotherServiceOrderDetailResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.widget.OrderHintView;

/**
 * Implements BrotherOrderEvalListener so the evaluation dialog reports back through cancel() and
 * enter(star, content).
 */
public class MyServiceOrderActivity extends BaseTitleActivity implements BrotherOrderEvalListener {
    @BindView(R.id.tv_hint)
    OrderHintView tvHint;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_server_price)
    TextView tvServerPrice;
    @BindView(R.id.tv_server_size)
    TextView tvServerSize;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.bottom_view_line)
    View bottomViewLine;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    /**
     * Read once in initData and sent with every request, so detail, cancel and evaluation all
     * target the same order.
     */
    private int order_id;
    /**
     * Replaced by each successful detail load and read by the click handlers and setView; it stays
     * null until the first load succeeds.
     */
    private ServiceOrderModel model;
    /**
     * Created on the first evaluation and reused afterwards, so its listener is set only once.
     */
    private BrotherOrderEvalDialog evalDialog;


    /**
     * The extra key "order_id" must match the key read in initData.
     */
    public static void startActivity(Context context, int order_id) {
        Intent intent = new Intent(context, MyServiceOrderActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("服务订单详情");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_service_order);
    }

    @Override
    protected void initData() {
        // The field still holds its default 0 here, so a missing extra makes the screen request
        // order id 0.
        order_id = getIntent().getIntExtra("order_id", order_id);
    }

    @Override
    protected void initView() {

    }

    /**
     * Every listed view is routed here; the four action views act on the int tag that setView
     * assigned, not on a fixed role.
     */
    @OnClick({R.id.iv_chat, R.id.iv_phone, R.id.tv_bottom_left, R.id.tv_bottom_right,
            R.id.tv_order_num, R.id.tv_refund, R.id.ll_goods})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The first three cases fall through on purpose, so all four action views share one
            // tag dispatch. For example, tvBottomRight with tag 5 pays, while the same view with
            // tag 1 calls.
            case R.id.iv_chat:
                // 聊天 0
            case R.id.iv_phone:
                // 电话1
            case R.id.tv_bottom_left:
                // 0聊天 4取消订单
            case R.id.tv_bottom_right:
                // 1电话 3评价对方 5去付款
                clockTag((int) v.getTag());
                break;
            // Only the order number is copied, not the trailing "复制" label shown in the text, and
            // the toast reports whether the copy worked.
            case R.id.tv_order_num:
                // 复制单号
                toast(CommonUtils.clipData(mContext, model.getOrder_no()) ?
                        "复制成功" : "复制失败");
                break;
            // With no refund_info yet the buyer can apply; once it exists the same view opens the
            // refund record. Both screens get the order id, the paid price and true.
            case R.id.tv_refund:
                // 申请退款 / 退款详情
                if (model.getRefund_info() == null)
                    BuyOrderApplyRefundActivity.startActivity(mContext, order_id, model.getPay_price(), true);
                else
                    BuyOrderRefundInfoActivity.startActivity(mContext, order_id, model.getPay_price(), true);
                break;

        }
    }

    /**
     * Tag values: 0 chat, 1 phone, 3 evaluate, 4 cancel, 5 pay. Tag 2 has no case, and it falls to
     * default like any other unknown value and does nothing.
     */
    private void clockTag(int tag) {
        switch (tag) {
            case 0:
                // 聊天 0
                ChatUtils.starPrivateChat(mContext, model.getService_user_id() + "",
                        model.getNickname(), model.getAvatar());
                break;
            case 1:
                // 电话1
                CommonUtils.callPhone(mContext, model.getMobile());
                break;
            case 3:
                // 3评价对方
                showEval();
                break;
            // The request code 201 must match the one checked in onActivityResult, which starts
            // the cancel request with the returned reason.
            case 4:
                // 取消订单
                startActivityForResult(new Intent(mContext, EdtCancelOrderReasonActivity.class), 201);
                break;
            case 5:
                // 5去付款
                payOrder();
                break;
            default:
                break;
        }
    }

    private void payOrder() {
        // Pays by order number and order total; the three false flags are passed as they stand.
        PayActivity.startActivity(this, model.getOrder_no(), model.getOrder_total(), false, false, false);
    }

    private void showEval() {
        // The button is disabled while the dialog is built and shown, then enabled again in the
        // same call, before the buyer answers.
        tvBottomRight.setEnabled(false);
        if (evalDialog == null) {
            evalDialog = new BrotherOrderEvalDialog(mContext);
            evalDialog.setListener(this);
        }
        evalDialog.show(model.getNickname(),
                model.getAvatar());
        tvBottomRight.setEnabled(true);
    }

    /**
     * Dismissing the dialog needs no work here, because showEval has already enabled the button
     * again.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void enter(int star, String content) {
        // The loading dialog is not closed in onSuccess; getData's own callbacks close it after
        // the reload, so the spinner stays up until the new detail arrives.
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id) // 	Int	是	订单id
                .addParam("eval_content", content) // String	是	评价信息
                .addParam("star", star) // int	是	评分等级
                .with(getActivity()).setApiCode("my/serverOrderEval")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        getData();
                        tvBottomRight.setEnabled(true);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        tvBottomRight.setEnabled(true);
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    ///// 填写取消原因后调用
    private void cancel(String content) {
        // Both bottom buttons are disabled until the request returns, which blocks repeat taps.
        // Each callback enables them again. This overload with a reason is separate from the empty
        // listener cancel().
        tvBottomLeft.setEnabled(false);
        tvBottomRight.setEnabled(false);
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id) //  	Int	 	订单id
                .addParam("cancel_reason", content) // 	String	 	取消订单原因
                .with(getActivity()).setApiCode("my/serviceOrderCancel")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        tvBottomLeft.setEnabled(true);
                        tvBottomRight.setEnabled(true);
                        getData();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        tvBottomLeft.setEnabled(true);
                        tvBottomRight.setEnabled(true);
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the refund, payment or chat screens
        // when the buyer comes back.
        getData();
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<BrotherServiceOrderDetailResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id) //  	Int	 	订单id
                .with(getActivity()).setApiCode("my/serviceOrderDetail")
                .setListener(new HttpRequest.OnNetworkListener<BrotherServiceOrderDetailResponse>() {
                    @Override
                    public void onSuccess(BrotherServiceOrderDetailResponse response) {
                        dismissLoadingDialog();
                        // The new model fully replaces the old one before the redraw, so setView
                        // always reflects the latest server state.
                        model = response.getModel();
                        setView();
                    }

                    @Override
                    public void onFail(String msg, BrotherServiceOrderDetailResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new BrotherServiceOrderDetailResponse());
    }

    private void setView() {
        // Without a loaded order there is nothing to draw, so the views keep their layout
        // defaults.
        if (model == null) return;
        String status = "";
        // A null hint leaves tvHint alone, so the countdown text set directly for statuses 0 and 1
        // is not overwritten afterwards.
        String hint = null;
        // Zero means no icon was chosen, and the current status image is kept.
        int icon = 0;
        // Visibilities, colours and tags are reset first because setView runs after every reload.
        // For example, if status 1 showed the chat icon and a reload returns status 10, the icon
        // is hidden again.
        tvRefund.setVisibility(View.GONE);
        tvBottomLeft.setBackgroundColor(getResources().getColor(R.color.bg_FFA1E2B8));
        bottomViewLine.setVisibility(View.GONE);
        ivChat.setVisibility(View.GONE);
        ivChat.setTag(0);
        ivPhone.setVisibility(View.GONE);
        ivPhone.setTag(1);
        tvBottomLeft.setVisibility(View.VISIBLE);
        // A status with no case here leaves the label empty, the icon and hint unchanged, and the
        // buttons with the reset state plus whatever tags they already had.
        switch (model.getStatus()) {
            case 0:
                status = "待确认";
                // 倒计时提示，hint 保持为 null，避免被下方覆盖
                tvHint.setText(model.getWait_for_taking_time(), model.getThisTime(),
                        "卖家正在积极确认订单中，%s内未确认订单，订单自动取消");
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                icon = R.drawable.dingdan_shenhe;
                break;
            case 1:
                status = "待付款";
                tvHint.setText(model.getWait_for_pay_time(), model.getThisTime(),
                        "请及时完成付款，%s内未支付订单，订单自动取消");
                icon = R.drawable.dingdan_daifukuan;
                ivChat.setVisibility(View.VISIBLE);
                ivPhone.setVisibility(View.VISIBLE);
                bottomViewLine.setVisibility(View.VISIBLE);
                tvBottomLeft.setBackgroundColor(getResources().getColor(R.color.bg_FFB0B0B0));
                tvBottomLeft.setTag(4);
                setText(tvBottomLeft, "取消订单");
                tvBottomRight.setTag(5);
                setText(tvBottomRight, "去付款");
                break;
            case 10:
                status = "待服务";
                hint = "您已付款至花木平台，等待小哥为您服务";
                icon = R.drawable.dingdan_daifuwu;
                tvRefund.setVisibility(View.VISIBLE);
                tvRefund.setText("申请退款");
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
            case 40:
                // Status 40 splits on buyer_is_eval: 1 shows a finished order, and any other value
                // offers the evaluation.
                if (model.getBuyer_is_eval() == 1) {
                    status = "已完成";
                    hint = "交易完成，祝您生意兴隆";
                    tvBottomLeft.setTag(0);
                    setText(tvBottomLeft, "聊一聊");
                    tvBottomRight.setTag(1);
                    setText(tvBottomRight, "电话");
                    icon = R.drawable.dingdan_wancheng;

                } else {
                    status = "待评价";
                    hint = "交易已完成，快给他评价吧";
                    icon = R.drawable.dingdan_daipingjia;
                    ivChat.setVisibility(View.VISIBLE);
                    ivPhone.setVisibility(View.VISIBLE);
                    bottomViewLine.setVisibility(View.VISIBLE);
                    // The left button is hidden here, and chat and phone stay reachable through
                    // the icons, whose tags were reset to 0 and 1 above.
                    tvBottomLeft.setVisibility(View.GONE);
                    tvBottomRight.setTag(3);
                    setText(tvBottomRight, "评价对方");
                    //  待评价 3评价对方
                }
                break;
            case 50:
                status = "已完成";
                hint = "交易完成，祝您生意兴隆";
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                icon = R.drawable.dingdan_wancheng;
                break;
            case 60:
                status = "已取消";
                hint = "取消原因：" + (model.getCancel_reason() == null ? "" : model.getCancel_reason());
                icon = R.drawable.dingdan_quxiao;
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
            case 70:
                // 退款审核  退款失败
                if (model.getRefund_info() != null && model.getRefund_info().getRefund_status() == 30) {
                    status = "退款失败";
                    hint = "退款失败，请及时和卖家沟通处理";
                } else {
                    status = "退款审核中";
                    hint = "您已发起退款，等待卖家同意";
                }
                tvRefund.setVisibility(View.VISIBLE);
                tvRefund.setText("退款详情");
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                icon = R.drawable.dingdan_shenhe;
                break;
            case 80:
                status = "退款成功";
                hint = "卖家已同意退款，退款金额将于1-3个工作日，原路返回支付账户";
                tvRefund.setVisibility(View.VISIBLE);
                tvRefund.setText("退款详情");
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                icon = R.drawable.dingdan_wancheng;
                break;
        }
        setText(tvStatus, status);
        if (icon != 0) {
            ivStatus.setImageResource(icon);
        }
        if (hint != null) {
            tvHint.setText(hint);
        }
        // 退款
        if (model.getRefund_info() != null && model.getRefund_info().getRefund_status() == 30) {
            tvRefund.setVisibility(View.VISIBLE);
            tvRefund.setText("退款详情");
        }
        setText(tvName, model.getNickname());
        loadImg(ivImg, model.getGoods_image());
        setText(tvServerName, model.getGoods_name());
        // Price and total are rounded to two decimals before display, and the quantity is prefixed
        // with "x", for example x3.
        setText(tvServerPrice, "￥" + DoubleUtils.round(model.getPrice(), 2));
        setText(tvServerSize, "x" + model.getBuy_num());
        // A null memo shows as "无", so the label never reads "null".
        setText(tvMemo, "买家留言  " + (model.getMemo() == null ? "无" : model.getMemo()));
        setText(tvAllPrice, DoubleUtils.round(model.getOrder_total(), 2) + "元");
        setText(tvTime, "下单时间：" + model.getCreatetime());
        setText(tvOrderNum, "订单编号：" + model.getOrder_no() + "        复制");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result carrying data is used, so backing out of the reason screen
        // changes nothing.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        // onResume still runs after this, so a detail reload starts alongside the cancel request,
        // and the cancel reloads again on success.
        if (requestCode == 201) {
            cancel(data.getStringExtra("reason"));
        }
    }
}
