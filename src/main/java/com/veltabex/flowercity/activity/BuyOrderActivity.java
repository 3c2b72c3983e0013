/*
 * Shows one purchase order from the buyer's side and drives the buyer's actions on it. Each
 * onResume fetches the order detail from my_buy/buyOrderDetail, stores it in model, and calls
 * setView, which rebuilds every section from the order's status code. The bottom buttons get
 * integer tags there, and onClick passes those tags to clockTag, so one pair of buttons can mean
 * chat, call, pay, cancel, confirm receipt or evaluate. Confirm-receipt, cancel and evaluate each
 * post their own request and, on success, call getData again so the screen shows the new status.
 * setEnabled brackets every request, locking the bottom buttons and showing the loading dialog
 * until a reply arrives.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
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
import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.BrotherOrderEvalDialog;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.ConsignOrderModel;
import com.veltabex.flowercity.model.interfaces.BrotherOrderEvalListener;
import com.veltabex.flowercity.response.BrotherConsignOrderDetailResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.ImageListView;
import com.veltabex.flowercity.widget.OrderHintView;

import java.util.ArrayList;

/**
 * @Description 采购订单详情
 */

public class BuyOrderActivity extends BaseTitleActivity implements BrotherOrderEvalListener{

    /**
     * ButterKnife fills these package-visible fields from the layout once setContentView has run,
     * so they stay non-private.
     */
    @BindView(R.id.tv_hint)
    OrderHintView tvHint;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_cate_name)
    TextView tvCateName;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_spec_info)
    TextView tvSpecInfo;
    @BindView(R.id.tv_enb_price)
    TextView tvEnbPrice;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_user)
    TextView tvAddressUser;
    @BindView(R.id.tv_express_info)
    TextView tvExpressInfo;
    @BindView(R.id.ll_express_0)
    LinearLayout llExpress0;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.ll_express_1)
    LinearLayout llExpress1;
    @BindView(R.id.ll_express_2)
    LinearLayout llExpress2;
    @BindView(R.id.iv_driver_mobile)
    ImageView ivDriverMobile;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_car_number)
    TextView tvDriverCarNumber;
    @BindView(R.id.tv_driver_car)
    TextView tvDriverCar;
    @BindView(R.id.ll_express_img)
    LinearLayout llExpressImg;
    @BindView(R.id.tv_yong_price)
    TextView tvYongPrice;
    @BindView(R.id.ll_yong)
    LinearLayout llYong;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.img_express)
    ImageListView imgExpress;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_chat_1)
    TextView tvChat1;
    @BindView(R.id.tv_yong_hint)
    TextView tvYongHint;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.ll_other_price)
    LinearLayout llOtherPrice;
    @BindView(R.id.tv_other_price)
    TextView tvOtherPrice;
    @BindView(R.id.ll_end_price)
    LinearLayout llEndPrice;
    @BindView(R.id.tv_end_price)
    TextView tvEndPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_goods_price)
    LinearLayout llGoodsPrice;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    /**
     * Id of the order shown, read from the launching intent. Every request on this screen sends
     * it.
     */
    private int order_id;
    /**
     * Last order detail from the server, or null until the first load succeeds. setView and
     * onClick both return early while it is null.
     */
    private ConsignOrderModel model;
    /**
     * Created on the first evaluation request and reused after that, so the listener is registered
     * only once.
     */
    private BrotherOrderEvalDialog evalDialog;

    /**
     * Launch helper. The id travels under the "order_id" extra, which initData reads back.
     */
    public static void startActivity(Context context, int order_id) {
        Intent intent = new Intent(context, BuyOrderActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("采购订单详情");
        getRightText();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_buy_order);
    }

    @Override
    protected void initListener() {
        // The title's right text doubles as a customer-service entry. onClick only acts on it when
        // the status is 2 or 60, the two states where setView labels it for service.
        getRightText().setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The current field value is the fallback, so an intent without the extra leaves order_id
        // at 0.
        order_id = getIntent().getIntExtra("order_id", order_id);
    }

    /**
     * Rebuilds the whole screen from model and runs again after every reload. It first hides or
     * resets every optional section and tag, because a status change would otherwise leave views
     * from the old status visible.
     */
    private void setView() {
        if (model == null) return;
        int status = model.getStatus();
        TextView tvRight = getRightText();
        tvRefund.setVisibility(View.GONE);
        ivPhone.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);
        llExpress.setVisibility(View.GONE);
        llExpress0.setVisibility(View.GONE);
        llExpress1.setVisibility(View.GONE);
        llExpress2.setVisibility(View.GONE);
        llExpressImg.setVisibility(View.GONE);
        llOtherPrice.setVisibility(View.GONE);
        llGoodsPrice.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        // Default colour for the left button. Only status 1 overrides it, for the cancel button.
        tvBottomLeft.setBackgroundColor(getResources().getColor(R.color.bg_FFA1E2B8));
        // The side chat link always means chat (tag 0), and the small phone icon always means call
        // (tag 1), whatever the status.
        tvChat1.setTag(0);
        ivPhone.setTag(1);
        // Bottom-button tags map to clockTag actions: 0 chat, 1 call the seller, 3 evaluate, 4
        // cancel, 5 pay, 6 confirm receipt. Statuses 2 and 60 hide the bottom bar instead of
        // tagging it.
        switch (status) {
            case 0:
                //待确认
                setText(tvRight, "待确认");
                tvHint.setVisibility(View.VISIBLE);
                // The hint gets a deadline, the server's current time and a template whose %s
                // receives the time left.
                tvHint.setText(model.getWait_for_taking_time(), model.getThisTime(), "卖家正在积极确认订单中，%s内未确认订单，订单自动取消");
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
            case 1:
                //待付款
                setText(tvRight, "待付款");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(model.getWait_for_pay_time(), model.getThisTime(), "请及时完成付款，%s内未支付订单，订单自动取消");
                tvBottomLeft.setBackgroundColor(getResources().getColor(R.color.bg_FFB0B0B0));
                tvBottomLeft.setTag(4);
                setText(tvBottomLeft, "取消订单");
                tvBottomRight.setTag(5);
                setText(tvBottomRight, "去付款");
                ivPhone.setVisibility(View.VISIBLE);
                break;
            case 2:
                //人工审核
                setText(tvRight, "客服");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(model.getWait_for_pay_time(), model.getThisTime(), "订单进入人工审核，请等待");
                llBottom.setVisibility(View.GONE);
                break;
            case 10:
                //待发货
                setText(tvRight, "待发货");
                tvRefund.setVisibility(View.VISIBLE);
                tvRefund.setText("申请退款");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("您已付款至花木平台，等待卖家发货");
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
            case 20:
                //待收货
                setText(tvRight, "待收货");
                tvRefund.setVisibility(View.VISIBLE);
                tvRefund.setText("申请退款");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("卖家已发货，请及时查收");
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(6);
                setText(tvBottomRight, "确认收货");
                ivPhone.setVisibility(View.VISIBLE);
                break;
            case 40:
                //待评价
                if (model.getBuyer_is_eval() == 1) {
                    setText(tvRight, "已完成");
                    tvRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText("申请退款");
                    tvBottomLeft.setTag(0);
                    setText(tvBottomLeft, "聊一聊");
                    tvBottomRight.setTag(1);
                    setText(tvBottomRight, "电话");
                } else {
                    setText(tvRight, "待评价");
                    tvRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText("申请退款");
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("交易已完成，快给他评价吧");
                    tvBottomLeft.setTag(0);
                    setText(tvBottomLeft, "聊一聊");
                    tvBottomRight.setTag(3);
                    setText(tvBottomRight, "评价对方");
                }
                break;
            case 50:
                //已完成
                setText(tvRight, "已完成");
                tvRefund.setVisibility(View.VISIBLE);
                tvRefund.setText("申请退款");
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
            case 60:
                //已取消
                setText(tvRight, "客服");
                tvHint.setVisibility(View.VISIBLE);
                // cancel_type 0 reads as cancelled by the buyer and 1 as cancelled by the seller.
                // Any other value reads as cancelled by the platform.
                tvHint.setText("已取消（" + (model.getCancel_type() == 0 ? "买家取消" : model.getCancel_type() == 1 ? "卖家取消" : "平台取消")
                        + "）取消原因：" + model.getCancel_reason());
                llBottom.setVisibility(View.GONE);
                break;
            case 70:
                //退款审核中
                if (model.getRefund_info()!=null && model.getRefund_info().getRefund_status() == 30) {
                    setText(tvRight, "退款失败");
                    tvRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText("退款失败");
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("退款失败，请及时和卖家沟通处理");
                } else {
                    setText(tvRight, "退款审核中");
                    tvRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText("退款详情");
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("您已发起退款，等待卖家同意");
                }
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
            case 80:
                //退款成功
                setText(tvRight, "退款成功");
                tvRefund.setVisibility(View.VISIBLE);
                tvRefund.setText("退款详情");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("卖家已同意退款，退款金额将于1-3个工作日，原路返回支付账户");
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
        }
        // Runs after the switch for every status, so refund_status 30 always leaves the refund
        // link visible with the refund-details text. For example, status 70 with refund_status 30
        // first sets the link to "refund failed", then this block replaces it with "refund
        // details".
        if (model.getRefund_info()!=null && model.getRefund_info().getRefund_status() == 30) {
            tvRefund.setVisibility(View.VISIBLE);
            tvRefund.setText("退款详情");
        }
        // The side chat link and the refund link are shown in turn, never together: chat appears
        // only while the refund link is hidden.
        tvChat1.setVisibility(tvRefund.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        loadImg(ivHead, model.getAvatar());
        setText(tvName, " 供货商家：" + (TextUtils.isEmpty(model.getShop_name()) ? "无" : model.getShop_name()));
        setText(tvTime, "下单时间：" + model.getCreatetime());
        setText(tvOrderNum, "订单编号：" + model.getOrder_no() + "  复制");
        setText(tvCateName, model.getCate_name());
        setText(tvSpecInfo, model.getSpec_info(),"无");
        // Quantity followed by the unit title, or just the quantity when unit_info is null.
        setText(tvBuyNum, model.getBuy_num() + (model.getUnit_info() == null ? "" : model.getUnit_info().getUnit_title()));
        setText(tvMemo, model.getMemo());
        setText(tvAddress, model.getAddress());
        setText(tvAddressUser, model.getAddress_user() + "  " + model.getAddress_tel());
        //物流信息
        if (model.getExpress_type() >= 0) {
            llExpress.setVisibility(View.VISIBLE);
            if (model.getExpress_type() == 0) {
                llExpress0.setVisibility(View.VISIBLE);
                setText(tvExpressName, model.getExpress_name());
                setText(tvExpressNo, model.getExpress_no());
                llExpressImg.setVisibility(View.VISIBLE);
                // The image list is hidden when the server sends no images, so an empty or null
                // list does not leave a blank area.
                if (model.getExpress_images() != null && model.getExpress_images().size() != 0) {
                    imgExpress.setVisibility(View.VISIBLE);
                    imgExpress.setData(model.getExpress_images());
                } else {
                    imgExpress.setVisibility(View.GONE);
                }
            } else if (model.getExpress_type() == 1) {
                llExpress1.setVisibility(View.VISIBLE);
            } else if (model.getExpress_type() == 2) {
                llExpress2.setVisibility(View.VISIBLE);
                setText(tvDriverName, model.getDriver_name());
                setText(tvDriverCarNumber, model.getDriver_car_number());
                setText(tvDriverCar, model.getDriver_car_exterior());
                llExpressImg.setVisibility(View.VISIBLE);
                if (model.getExpress_images() != null && model.getExpress_images().size() != 0) {
                    imgExpress.setVisibility(View.VISIBLE);
                    imgExpress.setData(model.getExpress_images());
                } else {
                    imgExpress.setVisibility(View.GONE);
                }
            }
        }
        // Before the seller confirms (status 0), only the listed price per unit is shown. From
        // then on, the agreed unit price, the goods total and the other-fee row replace it.
        if (status == 0) {//待确认
            llEndPrice.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
            setText(tvPrice, DoubleUtils.round(model.getPrice(), 2) + (model.getUnit_info() == null ? "" : model.getUnit_info().getUnit_name()));
        } else {
            llEndPrice.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
            llOtherPrice.setVisibility(View.VISIBLE);
            llGoodsPrice.setVisibility(View.VISIBLE);
            setText(tvEndPrice, DoubleUtils.round(model.getTalk_unit_price(), 2) + (model.getUnit_info() == null ? "" : model.getUnit_info().getUnit_name()));
            setText(tvGoodsPrice, DoubleUtils.round(model.getAll_total_price(), 2));
        }
        // The other-fee and order-total texts are written for every status, even when the
        // other-fee row is hidden.
        setText(tvOtherPrice, DoubleUtils.round(model.getOther_fee(), 2) + "元");
        setText(tvAllPrice, DoubleUtils.round(model.getOrder_total(), 2) + "元");
    }

    @Override
    @OnClick({R.id.tv_other_info, R.id.tv_goods_info, R.id.tv_order_num, R.id.iv_driver_mobile, R.id.tv_express_info
            , R.id.tv_bottom_left, R.id.tv_bottom_right, R.id.iv_phone, R.id.tv_chat_1, R.id.tv_refund})
    public void onClick(View v) {
        // The base class handles its own views first. The order-specific branches below need a
        // loaded model, so taps before the first successful load do nothing.
        super.onClick(v);
        if (model == null) return;
        switch (v.getId()) {
            case R.id.tv_other_info://其他费用信息
                BrotherConsignOrderOtherFeeActivity.startActivity(mContext, order_id, model.getOther_fee(),
                        model.getOther_fee_desc(), (ArrayList) model.getOther_fee_images());
                break;
            case R.id.tv_goods_info://商品详情
                GYDetailActivity.startActivity(mContext, model.getInfo_id());
                break;
            case R.id.tv_order_num://订单号复制
                // The toast reports whether copying the order number to the clipboard succeeded.
                toast(CommonUtils.clipData(mContext, model.getOrder_no()) ? "复制成功" : "复制失败");
                break;
            case R.id.iv_driver_mobile://车主电话
                CommonUtils.callPhone(mContext,model.getDriver_mobile());
                break;
            case R.id.tv_express_info://物流信息
                // The logistics screen receives the endpoint name it should query for this kind of
                // order.
                CourierInfoActivity.startActivity(mContext, order_id, "my_buy/buyOrderExpressInfo");
                break;
            case R.id.tv_bottom_left:
            case R.id.tv_bottom_right:
            case R.id.iv_phone:
            case R.id.tv_chat_1:
                // These views carry the integer tags assigned in setView. The tag, not the view
                // id, decides the action.
                clockTag((int) v.getTag());
                break;
            case R.id.tv_refund://退款
                // With no refund on record, the tap opens the refund application. Once refund_info
                // exists, it opens the refund's progress instead. Both screens receive the amount
                // paid.
                if (model.getRefund_info() == null) {
                    BuyOrderApplyRefundActivity.startActivity(mContext, order_id, model.getPay_price(), false);
                } else {
                    BuyOrderRefundInfoActivity.startActivity(mContext, order_id, model.getPay_price(),false);
                }
                break;
            case R.id.tv_title_right://客服
                if (model==null)return;
                if (model.getStatus()==2||model.getStatus()==60){
                    ChatUtils.starServerChat(mContext);
                }
                break;
        }
    }

    /**
     * Maps the tags from setView to actions. Chat and call go to the supplier and the shop's
     * mobile. Pay, evaluate and confirm receipt start their flows. Cancel first collects a reason
     * on another screen, and the result comes back through onActivityResult.
     */
    private void clockTag(int tag) {
        switch (tag) {
            case 0:
                // Opens a private chat about this order with the supplier. supply_id fills both
                // the peer and the last argument, and the current user's id fills the middle one.
                ChatUtils.starPrivateChat(mContext, model, model.getSupply_id(), App.getIntUid(), model.getSupply_id());
                break;
            case 1:
                CommonUtils.callPhone(mContext, model.getMobile());
                break;
            case 3://评价
                showEval();
                break;
            case 4://取消订单
                // Request code 201 lets onActivityResult tell this result apart and forward the
                // returned reason to cancel(String).
                startActivityForResult(new Intent(mContext, EdtCancelOrderReasonActivity.class), 201);
                break;
            case 5://付款
                payOrder();
                break;
            case 6:
                confirmHint();
                break;
        }
    }

    /**
     * 确认收货提示
     */
    public void confirmHint() {
        // A non-cancelable dialog, so the buyer must choose one of the two buttons. Only the
        // positive button sends the confirm-receipt request.
        new CommonDialog.Builder(mContext).setCancelable(false).setMessage("确定已经收到货了吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirm();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 确认收货
     */
    public void confirm() {
        // Locks the bottom buttons while the request runs. On success the lock stays, because
        // getData locks again and unlocks only after the reload.
        setEnabled(false);
        new HttpRequest<DefaultResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id).with(getActivity()).setApiCode("my_buy/buyOrderCheck")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // Reloads the order so the screen moves on to the next status.
                        getData();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        setEnabled(true);
                        // On failure the buttons are unlocked and the server's message is handled
                        // by HCUtils.loadFail.
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    private void showEval() {
        // Locks and then unlocks straight away, since showing the dialog is local. The lock for
        // the network part is taken in enter once the buyer submits.
        setEnabled(false);
        if (evalDialog == null) {
            evalDialog = new BrotherOrderEvalDialog(mContext);
            evalDialog.setListener(this);
        }
        // The dialog shows the other party's nickname and avatar from the loaded order.
        evalDialog.show(model.getNickname(),model.getAvatar());
        setEnabled(true);
    }

    @Override
    public void enter(int star, String evalContent) {
        setEnabled(false);
        new HttpRequest<DefaultResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .addParam("eval_content", evalContent)
                .addParam("star", star)
                .with(getActivity()).setApiCode("my_buy/buyOrderEval")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        getData();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    @Override
    public void cancel() {
    }


    private void payOrder() {
        // Hands the order number and total to the payment screen. The onResume reload picks up the
        // paid status when the buyer returns.
        PayActivity.startActivity(this, model.getOrder_no(), model.getOrder_total(), true,true,true);
    }

    /**
     * Sends the buyer's cancellation with the reason from the reason screen, then reloads the
     * order so the cancelled state and its reason appear.
     */
    private void cancel(String reason) {
        setEnabled(false);
        new HttpRequest<DefaultResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .addParam("cancel_reason", reason)
                .with(getActivity()).setApiCode("my_buy/buyOrderCancel")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        getData();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * The only place model is assigned. The buttons stay locked until the new detail has been
     * drawn, and on failure the old model and screen are kept.
     */
    private void getData() {
        setEnabled(false);
        new HttpRequest<BrotherConsignOrderDetailResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .with(getActivity()).setApiCode("my_buy/buyOrderDetail")
                .setListener(new HttpRequest.OnNetworkListener<BrotherConsignOrderDetailResponse>() {
                    @Override
                    public void onSuccess(BrotherConsignOrderDetailResponse response) {
                        model = response.getModel();
                        setView();
                        setEnabled(true);
                    }

                    @Override
                    public void onFail(String message, BrotherConsignOrderDetailResponse response) {
                        setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new BrotherConsignOrderDetailResponse());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelling or backing out of the reason screen, or returning no intent, leaves the order
        // untouched.
        if (resultCode != RESULT_OK) return;
        if (intent == null) return;
        if (requestCode == 201) {//取消订单
            cancel(intent.getStringExtra("reason"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including the first start and returns from the
        // payment, refund and reason screens, so their changes appear without explicit callbacks.
        getData();
    }
    /**
     * Shared lock for all requests. false disables both bottom buttons and shows the loading
     * dialog, and true reverses both. If the buttons are not bound yet, it does nothing, including
     * leaving the dialog untouched.
     */
    private void setEnabled(boolean b) {
        if (tvBottomLeft == null) return;
        if (tvBottomRight == null) return;
        tvBottomLeft.setEnabled(b);
        tvBottomRight.setEnabled(b);
        if (b) {
            dismissLoadingDialog();
        } else showLoadingDialog();
    }
}
