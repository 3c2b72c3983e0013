/*
 * Shows one service order, picked by the order_id extra, and lets the user accept, cancel,
 * complete or evaluate it through server calls. Each time the screen resumes, getData fetches the
 * order into model and setView redraws the status, hint, buttons and goods block from its status
 * code. onClick ignores taps until the first fetch succeeds, because every action reads model.
 * Each action disables its buttons, sends the token and order_id to one Brother API and reloads
 * the order on success. Cancelling first goes through EdtCancelOrderReasonActivity, and its result
 * comes back through onActivityResult under request code 201.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.ServiceOrderModel;
import com.veltabex.flowercity.model.interfaces.BrotherOrderEvalListener;
import com.veltabex.flowercity.response.BrotherServiceOrderDetailResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.widget.OrderHintView;

/**
 * Implements BrotherOrderEvalListener so the evaluation dialog can hand the chosen star count and
 * text back through enter(int, String).
 */
public class BrotherServiceOrderActivity extends BaseTitleActivity implements BrotherOrderEvalListener {
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_hint)
    OrderHintView tvHint;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.ll_bottom_1)
    LinearLayout llBottom1;
    @BindView(R.id.tv_phone_1)
    TextView tvPhone1;
    @BindView(R.id.tv_chat_1)
    TextView tvChat1;
    @BindView(R.id.ll_bottom_2)
    LinearLayout llBottom2;
    @BindView(R.id.tv_phone_2)
    LinearLayout tvPhone2;
    @BindView(R.id.tv_chat_2)
    LinearLayout tvChat2;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    /**
     * Set from the intent in initData and sent with every request; it stays 0 when the extra is
     * absent.
     */
    private int order_id;
    /**
     * Latest order returned by getData; null until the first successful response, which is why
     * onClick and setView both check it.
     */
    private ServiceOrderModel model;
    /**
     * Created on the first evaluation and reused after that, with this activity as its listener.
     */
    private BrotherOrderEvalDialog evalDialog;

    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_server_price)
    TextView tvServerPrice;
    @BindView(R.id.tv_server_size)
    TextView tvServerSize;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * The id stored here under "order_id" is read back in initData.
     */
    public static void startActivity(Context context, int order_id) {
        Intent intent = new Intent(context, BrotherServiceOrderActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("服务订单详情");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_brother_service_order);
    }

    @Override
    protected void initData() {
        // The field still holds its default 0 here, so a missing extra leaves order_id at 0.
        order_id = getIntent().getIntExtra("order_id", order_id);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_phone_1, R.id.tv_phone_2, R.id.tv_chat_1, R.id.tv_chat_2, R.id.tv_enter,
            R.id.tv_refund, R.id.tv_order_num, 2131296781})
    public void onClick(View v) {
        super.onClick(v);
        // The base class handles the click first; the order cases below do nothing until a fetch
        // has filled model.
        if (model == null) return;
        switch (v.getId()) {
            case R.id.tv_order_num:
                // clipData reports whether the copy worked, and the toast shows success or failure
                // to match.
                boolean copy = CommonUtils.clipData(mContext, model.getOrder_no());
                toast(copy ? "复制成功" : "复制失败");
                break;
            case R.id.tv_refund:
                BrotherOrderRefundActivity.startActivity(mContext, order_id, 0);
                break;
            // The enter button's action depends on the status, matching the labels setView gives
            // it: 0 accepts, 10 marks the service complete and 40 opens the evaluation. Any other
            // status does nothing.
            case R.id.tv_enter:
                if (model.getStatus() == 0) showEnterHint();
                if (model.getStatus() == 10) showCompleteHint();
                if (model.getStatus() == 40) showEval();
                break;
            case R.id.tv_cancel:
                // The typed reason comes back through onActivityResult under request code 201,
                // which then calls cancel(reason).
                Intent intent = new Intent(mContext, EdtCancelOrderReasonActivity.class);
                startActivityForResult(intent, 201);
                break;
            case R.id.tv_phone_1:
            case R.id.tv_phone_2:
                // Both phone views dial the same number from model, and both chat views below open
                // the same chat with model's user_id, nickname and avatar.
                CommonUtils.callPhone(mContext, model.getMobile());
                break;
            case R.id.tv_chat_1:
            case R.id.tv_chat_2:
                ChatUtils.starPrivateChat(mContext, model.getUser_id(), model.getNickname(), model.getAvatar());
                break;
        }
    }

    /**
     * tvEnter is disabled while the dialog is set up and enabled again as soon as show returns.
     * The rating itself arrives later through enter(int, String).
     */
    private void showEval() {
        tvEnter.setEnabled(false);
        if (evalDialog == null) {
            evalDialog = new BrotherOrderEvalDialog(mContext);
            evalDialog.setListener(this);
        }
        evalDialog.show(model.getNickname(), model.getAvatar());
        tvEnter.setEnabled(true);
    }

    /**
     * Called by the evaluation dialog. It posts star and evalContent to Brother/serviceOrderEval,
     * and on success reloads the order so the screen reflects the server's new state. On success
     * the loading dialog stays up until getData's response closes it; on failure it is closed
     * here.
     */
    @Override
    public void enter(int star, String evalContent) {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .addParam("eval_content", evalContent)
                .addParam("star", star)
                .with(getActivity())
                .setApiCode("Brother/serviceOrderEval")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        getData();
                        tvEnter.setEnabled(true);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse obj) {
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, obj);
                    }
                })
                .start(new DefaultResponse());
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Confirming runs
     * serviceOrderCheck, and declining enables tvEnter again.
     */
    private void showCompleteHint() {
        tvEnter.setEnabled(false);
        String message = "确认服务已完成吗？";
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        serviceOrderCheck();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tvEnter.setEnabled(true);
                dialogInterface.dismiss();
            }
        })
                .show();
    }

    /**
     * Marks the service complete via Brother/serviceOrderCheck. tvEnter, disabled by
     * showCompleteHint, is enabled again in both outcomes, and a success reloads the order.
     */
    private void serviceOrderCheck() {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .with(getActivity())
                .setApiCode("Brother/serviceOrderCheck")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        getData();
                        tvEnter.setEnabled(true);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse obj) {
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, obj);
                    }
                })
                .start(new DefaultResponse());
    }

    /**
     * Both tvEnter and tvCancel are disabled so neither action can start while the dialog is open.
     * Only the negative button restores them; the positive path leaves that to enter().
     */
    private void showEnterHint() {
        tvEnter.setEnabled(false);
        tvCancel.setEnabled(false);
        String message = "确定接受该订单吗？";
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        enter();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tvEnter.setEnabled(true);
                tvCancel.setEnabled(true);
                dialogInterface.dismiss();
            }
        })
                .show();
    }

    /**
     * Accepts the order via Brother/serviceOrderTaking. Both buttons are disabled again and
     * restored in either outcome. On success, the getData call closes the loading dialog once the
     * reload finishes.
     */
    private void enter() {
        tvEnter.setEnabled(false);
        tvCancel.setEnabled(false);
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .with(getActivity())
                .setApiCode("Brother/serviceOrderTaking")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        tvCancel.setEnabled(true);
                        tvEnter.setEnabled(true);
                        getData();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse obj) {
                        tvCancel.setEnabled(true);
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, obj);
                    }
                })
                .start(new DefaultResponse());
    }

    @Override
    public void cancel() {

    }

    /**
     * Only onActivityResult calls this, with the reason typed on the reason screen. The reason is
     * sent as cancel_reason to Brother/serviceOrderCancel, and the order is reloaded on success.
     */
    private void cancel(String reason) {
        tvEnter.setEnabled(false);
        tvCancel.setEnabled(false);
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .addParam("cancel_reason", reason)
                .with(getActivity())
                .setApiCode("Brother/serviceOrderCancel")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        tvCancel.setEnabled(true);
                        tvEnter.setEnabled(true);
                        getData();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse obj) {
                        tvCancel.setEnabled(true);
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, obj);
                    }
                })
                .start(new DefaultResponse());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also refreshes the screen after returning from the refund,
        // reason, chat or phone screens.
        getData();
    }

    /**
     * The only place model is replaced. On success it closes the loading dialog, whether opened
     * here or by the calling action, and redraws. On failure model keeps its previous value.
     */
    private void getData() {
        showLoadingDialog();
        new HttpRequest<BrotherServiceOrderDetailResponse>()
                .addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .with(getActivity())
                .setApiCode("Brother/serviceOrderDetail")
                .setListener(new HttpRequest.OnNetworkListener<BrotherServiceOrderDetailResponse>() {
                    @Override
                    public void onSuccess(BrotherServiceOrderDetailResponse response) {
                        dismissLoadingDialog();
                        model = response.getModel();
                        setView();
                    }

                    @Override
                    public void onFail(String msg, BrotherServiceOrderDetailResponse obj) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, obj);
                    }
                })
                .start(new BrotherServiceOrderDetailResponse());
    }

    private void setView() {
        if (model == null) return;
        // Every optional block starts hidden so a redraw after a status change drops the buttons
        // of the old status. Each case below shows again only what it needs.
        llBottom1.setVisibility(View.GONE);
        llBottom2.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvRefund.setVisibility(View.GONE);
        // stays null when the hint is set with a countdown or the status is unknown
        String msg = null;
        String textStatus = "";
        // Default icon for statuses that pick none, such as 0; the default case sets it to 0, and
        // then the current image is left as it is.
        int iconId = R.drawable.dingdan_daifukuan;
        switch (model.getStatus()) {
            case 0:
                textStatus = "待确认";
                // For statuses 0 and 1 the hint is built from the deadline, the server's thisTime
                // and a template with a %s slot. msg stays null, so the plain-text setText at the
                // end does not overwrite it.
                tvHint.setText(model.getWait_for_taking_time(), model.getThisTime(),
                        "%s内未确认订单，订单自动取消");
                llBottom2.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                setText(tvCancel, "取消订单");
                setText(tvEnter, "接受订单");
                break;
            case 1:
                textStatus = "待买家付款";
                iconId = R.drawable.dingdan_daifukuan;
                tvHint.setText(model.getWait_for_pay_time(), model.getThisTime(),
                        "提醒买家尽快付款，%s内未确认订单，订单自动取消");
                llBottom1.setVisibility(View.VISIBLE);
                break;
            case 10:
                textStatus = "待服务";
                iconId = R.drawable.dingdan_daifuwu;
                llBottom2.setVisibility(View.VISIBLE);
                msg = "买家已付款至花木平台，请及时联系买家提供相关服务";
                setText(tvEnter, "服务已完成");
                break;
            case 40:
                // A seller_is_eval of 1 shows the same completed state as status 50. Any other
                // value shows the evaluate button that leads to showEval.
                if (model.getSeller_is_eval() == 1) {
                    textStatus = "已完成";
                    iconId = R.drawable.dingdan_wancheng;
                    msg = "交易完成，祝您生意兴隆";
                    llBottom1.setVisibility(View.VISIBLE);
                } else {
                    textStatus = "待评价";
                    iconId = R.drawable.dingdan_daipingjia;
                    msg = "交易已完成，快给他评价吧";
                    llBottom2.setVisibility(View.VISIBLE);
                    setText(tvEnter, "评价对方");
                }
                break;
            case 50:
                textStatus = "已完成";
                iconId = R.drawable.dingdan_wancheng;
                msg = "交易完成，祝您生意兴隆";
                llBottom1.setVisibility(View.VISIBLE);
                break;
            case 60:
                textStatus = "已取消";
                iconId = R.drawable.dingdan_quxiao;
                llBottom1.setVisibility(View.VISIBLE);
                msg = "取消原因：";
                // A null cancel_reason shows just the label, not the text "null".
                String reason = model.getCancel_reason() == null ? "" : model.getCancel_reason();
                msg = msg + reason;
                break;
            case 80:
                iconId = R.drawable.dingdan_wancheng;
                tvRefund.setVisibility(View.VISIBLE);
                llBottom1.setVisibility(View.VISIBLE);
                textStatus = "退款成功";
                msg = "您已同意退款，退款金额将于1-3个工作日，原路返回支付账户";
                break;
            case 70:
                // A refund_status of 30 is shown as a refused refund; a missing refund_info or any
                // other refund_status counts as still under review.
                if (model.getRefund_info() != null && model.getRefund_info().getRefund_status() == 30) {
                    textStatus = "退款失败";
                    msg = "您拒绝了买家的退款申请";
                } else {
                    textStatus = "退款审核中";
                    msg = "买家申请退款，请及时处理";
                }
                iconId = R.drawable.dingdan_shenhe;
                tvRefund.setVisibility(View.VISIBLE);
                llBottom1.setVisibility(View.VISIBLE);
                break;
            default:
                // Unknown statuses leave the status text empty and the icon unchanged. Since msg
                // is null, the hint also keeps its previous text.
                iconId = 0;
                break;
        }
        setText(tvStatus, textStatus);
        if (iconId != 0) ivStatus.setImageResource(iconId);
        if (msg != null) tvHint.setText(msg);
        setText(tvName, model.getNickname());
        loadImg(ivImg, model.getGoods_image());
        setText(tvServerName, model.getGoods_name());
        // Price and order total pass through DoubleUtils.round with 2 decimal places before
        // display.
        setText(tvServerPrice, "￥" + DoubleUtils.round(model.getPrice(), 2));
        setText(tvServerSize, "x" + model.getBuy_num());

        // A null memo is shown as 无 ("none") after the label.
        String memo = model.getMemo() == null ? "无" : model.getMemo();
        setText(tvMemo, "买家留言  " + memo);
        setText(tvAllPrice, DoubleUtils.round(model.getOrder_total(), 2) + "元");

        setText(tvTime, "下单时间：" + model.getCreatetime());
        // The trailing 复制 ("copy") is part of the same text; tapping the view copies only the
        // order number, through onClick.
        setText(tvOrderNum, "订单编号：" + model.getOrder_no() + "        复制");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data gets through to the switch, so backing out of
        // the reason screen cancels nothing.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        switch (requestCode) {
            case 201:
                String reason = data.getStringExtra("reason");
                cancel(reason);
                break;
        }
    }
}
