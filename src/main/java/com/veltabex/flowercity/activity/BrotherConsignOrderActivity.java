/*
 * Shows the detail of one supply order and lets either a brother-alliance account or a shop
 * account act on it. The isBrother and order_id extras are read in initData. onResume then calls
 * getData, which fetches the detail, stores it in model and calls setView. setView rebuilds
 * section visibility, labels and the integer tags on the action views from the order status;
 * onClick passes those tags to clockTag. Accepting, cancelling, evaluating and editing the unit
 * price each pick an API code by role and call getData again on success, while setEnabled disables
 * the bottom buttons and shows a loading dialog for each request.
 */
package com.veltabex.flowercity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.BrotherOrderEditUnitPriceDialog;
import com.veltabex.flowercity.dialog.BrotherOrderEvalDialog;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.ConsignOrderModel;
import com.veltabex.flowercity.model.interfaces.BrotherOrderEditUnitPriceListener;
import com.veltabex.flowercity.model.interfaces.BrotherOrderEvalListener;
import com.veltabex.flowercity.response.BrotherConsignOrderDetailResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.ImageListView;
import com.veltabex.flowercity.widget.OrderHintView;

import java.util.ArrayList;

/**
 * Implements the evaluation dialog and unit-price dialog callbacks; the two enter overloads are
 * where those dialogs hand back the user's input.
 */
public class BrotherConsignOrderActivity extends BaseTitleActivity implements BrotherOrderEvalListener, BrotherOrderEditUnitPriceListener {

    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_chat_1)
    TextView tvChat1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_hint)
    OrderHintView tvHint;
    @BindView(R.id.ll_express_0)
    LinearLayout llExpress0;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_express_info)
    TextView tvExpressInfo;
    @BindView(R.id.tv_cate_name)
    TextView tvCateName;
    @BindView(R.id.tv_spec_info)
    TextView tvSpecInfo;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_user)
    TextView tvAddressUser;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_edt_other_price)
    TextView tvEdtOtherPrice;
    @BindView(R.id.tv_other_price)
    TextView tvOtherPrice;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_edt_price)
    TextView tvEdtPrice;
    @BindView(R.id.iv_driver_mobile)
    ImageView ivDriverMobile;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_car_number)
    TextView tvDriverCarNumber;
    @BindView(R.id.tv_driver_car)
    TextView tvDriverCar;
    @BindView(R.id.ll_express_2)
    LinearLayout llExpress2;
    @BindView(R.id.img_express)
    ImageListView imgExpress;
    @BindView(R.id.ll_express_img)
    LinearLayout llExpressImg;
    @BindView(R.id.ll_express_1)
    LinearLayout llExpress1;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.ll_goods_price)
    LinearLayout llGoodsPrice;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    /**
     * Read from the intent in initData and sent as the order_id parameter of every request; stays
     * 0 if the extra is missing.
     */
    private int order_id;
    /**
     * Null until the first detail request succeeds, then replaced on every refresh; onClick and
     * setView return early while it is null.
     */
    private ConsignOrderModel model;
    /**
     * Created lazily on first use and reused afterwards, with this activity registered as its
     * listener.
     */
    private BrotherOrderEvalDialog evalDialog;
    /**
     * Created lazily and reused; setView pushes fresh order data into it when it is showing during
     * a refresh.
     */
    private BrotherOrderEditUnitPriceDialog priceDialog;
    @BindView(R.id.tv_end_price)
    TextView tvEndPrice;
    @BindView(R.id.ll_end_price)
    LinearLayout llEndPrice;
    @BindView(R.id.ll_other_price)
    LinearLayout llOtherPrice;
    @BindView(R.id.tv_yong_hint)
    TextView tvYongHint;
    @BindView(R.id.tv_yong_price)
    TextView tvYongPrice;
    @BindView(R.id.tv_enb_price)
    TextView tvEnbPrice;
    @BindView(R.id.ll_yong)
    LinearLayout llYong;

    /**
     * Chooses between the "Brother/..." and "my_shop/..." API codes in every request and between
     * the two roles in the screens this activity launches.
     */
    private boolean isBrother = false;

    /**
     * @param isBrother true：作为兄弟联盟身份发起的请求，false：作为商家发起的请求
     */
    public static void startActivity(Context context, boolean isBrother, int order_id) {
        // The extra keys here must match those read back in initData, or the defaults are used
        // instead.
        Intent intent = new Intent(context, BrotherConsignOrderActivity.class);
        intent.putExtra("isBrother", isBrother);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the BindView fields; until this runs they are null, which is why setEnabled checks
        // the bottom buttons for null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("供应订单详情");
        getRightText();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_brother_consign_order);

    }

    @Override
    protected void initListener() {
        // Taps on the title-bar right text are routed to onClick below, where only some statuses
        // give them an action.
        getRightText().setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The current field values (0 and false) serve as fallbacks when an extra is absent.
        this.order_id = getIntent().getIntExtra("order_id", order_id);
        isBrother = getIntent().getBooleanExtra("isBrother", isBrother);
    }

    @Override
    @OnClick({R.id.iv_driver_mobile, R.id.tv_express_info, R.id.tv_goods_info, R.id.iv_phone,
            R.id.tv_other_info, R.id.tv_refund, R.id.tv_order_num, R.id.tv_edt_price, R.id.tv_edt_other_price,
            R.id.tv_bottom_left, R.id.tv_bottom_right, R.id.tv_chat_1})
    public void onClick(View view) {
        super.onClick(view);
        // Taps that arrive before the first detail load are ignored, because every branch below
        // reads model.
        if (model == null) return;
        int id = view.getId();
        switch (id) {
            case R.id.tv_goods_info:
                GYDetailActivity.startActivity(mContext, model.getInfo_id());
                break;
            case R.id.iv_driver_mobile:
                CommonUtils.callPhone(mContext, model.getDriver_mobile());
                break;
            case R.id.tv_order_num:
                toast(CommonUtils.clipData(mContext, model.getOrder_no()) ? "复制成功" : "复制失败");
                break;
            case R.id.tv_express_info:
                CourierInfoActivity.startActivity(mContext, order_id, isBrother ? "Brother/consignOrderExpressInfo" : "my_shop/supplyOrderExpressInfo");
                break;
            case R.id.tv_edt_other_price:
                // The cast requires the model's image list to be an ArrayList at runtime.
                BrotherConsignOrderEdtOtherFeeActivity.startActivity(mContext, isBrother, order_id, model.getOther_fee(), model.getOther_fee_desc(), (ArrayList<String>) model.getOther_fee_images());
                break;
            case R.id.tv_bottom_left:
            case R.id.tv_bottom_right:
            case R.id.iv_phone:
            case R.id.tv_chat_1:
                // setView assigns the tag of each of these views on every refresh, so the value
                // names the action for the current status. For example, status 10 gives the right
                // button tag 2, which opens the shipping screen.
                clockTag((int) view.getTag());
                break;
            // Only status 2 (under review) and status 60 (cancelled) open customer-service chat,
            // matching the label setView puts on this text for those statuses; for other statuses
            // the text is only a status label.
            case R.id.tv_title_right:
                if (model == null) return;
                if (model.getStatus() == 2 || model.getStatus() == 60)
                    ChatUtils.starServerChat(mContext);
                break;
            case R.id.tv_refund:
                BrotherOrderRefundActivity.startActivity(mContext, isBrother, order_id, 1);
                break;
            case R.id.tv_edt_price:
                showEdtPriceDialog();
                break;
            case R.id.tv_other_info:
                BrotherConsignOrderOtherFeeActivity.startActivity(mContext, order_id, model.getOther_fee(), model.getOther_fee_desc(), (ArrayList<String>) model.getOther_fee_images());
                break;
        }
    }

    /**
     * The dialog receives the role and the current model; a confirmed price comes back through
     * enter(double).
     */
    private void showEdtPriceDialog() {
        if (priceDialog == null) {
            priceDialog = new BrotherOrderEditUnitPriceDialog(mContext);
            priceDialog.setListener(this);
        }
        priceDialog.show(isBrother, model);
    }

    /**
     * 0 私聊，1 电话，2 立即发货，3 评价对方，4 取消订单，5 接受订单
     */
    private void clockTag(int tag) {
        // Tags 4 and 5 only appear in status 0. Tag 4 leads to onActivityResult and then
        // cancel(String); tag 5 leads to enterShowHint and then enter().
        switch (tag) {
            case 0:
                // Marks the model with the caller's side (0 for brother, 1 for shop) before
                // opening chat; the next refresh replaces the model anyway.
                model.setIs_shop(isBrother ? 0 : 1);
                ChatUtils.starPrivateChat(mContext, model, model.getUser_id(), model.getUser_id(), App.getIntUid());
                break;
            case 1:
                CommonUtils.callPhone(mContext, model.getMobile());
                break;
            case 2:
                BrotherConsignOrderSendActivity.startActivity(mContext, isBrother, order_id);
                break;
            case 3:
                showEval();
                break;
            case 4:
                // Request code 201 must match the case in onActivityResult, which reads the reason
                // from the result and submits the cancellation.
                startActivityForResult(new Intent(mContext, EdtCancelOrderReasonActivity.class), 201);
                break;
            case 5:
                enterShowHint();
                break;
        }
    }

    /**
     * The buttons are disabled only while the dialog is created and shown; the actual submission
     * happens later in enter(int, String).
     */
    private void showEval() {
        setEnabled(false);
        if (evalDialog == null) {
            evalDialog = new BrotherOrderEvalDialog(mContext);
            evalDialog.setListener(this);
        }
        evalDialog.show(model.getNickname(), model.getAvatar());
        setEnabled(true);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void enter(double unit_price) {
        setEnabled(false);
        new HttpRequest<DefaultResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .addParam("unit_price", unit_price)
                .with(getActivity())
                .setApiCode(isBrother ? "Brother/consignOrderEditUnitPrice" : "my_shop/supplyOrderEditUnitPrice")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse defaultResponse) {
                        getData();
                    }

                    @Override
                    public void onFail(String s, DefaultResponse defaultResponse) {
                        setEnabled(true);
                        HCUtils.loadFail(mContext, defaultResponse);
                    }
                }).start(new DefaultResponse());
    }


    @Override
    public void enter(int star, String eval_content) {
        setEnabled(false);
        new HttpRequest<DefaultResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .addParam("eval_content", eval_content)
                .addParam("star", star)
                .with(getActivity())
                .setApiCode(isBrother ? "Brother/consignOrderEval" : "my_shop/supplyOrderEval")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse defaultResponse) {
                        getData();
                    }

                    @Override
                    public void onFail(String s, DefaultResponse defaultResponse) {
                        setEnabled(true);
                        HCUtils.loadFail(mContext, defaultResponse);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * The dialog cannot be cancelled, so the user must press one of the buttons. The negative
     * button re-enables the bottom buttons, and the positive one hands over to enter(), which
     * keeps them disabled until its request ends.
     */
    private void enterShowHint() {
        setEnabled(false);
        new CommonDialog.Builder(mContext).setCancelable(false)
                .setMessage("确定接受该订单吗？\n请确定单价和其他费用后再点击接受订单")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        enter();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setEnabled(true);
                dialog.dismiss();
            }
        })
                .show();
    }

    /**
     * Accepts the order with no other parameters. The prices must already be settled through the
     * price dialog or the other-fee screen, as the confirmation text warns.
     */
    private void enter() {
        setEnabled(false);
        new HttpRequest<DefaultResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .with(getActivity())
                .setApiCode(isBrother ? "Brother/consignOrderTaking" : "my_shop/supplyOrderTaking")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse defaultResponse) {
                        getData();
                    }

                    @Override
                    public void onFail(String s, DefaultResponse defaultResponse) {
                        setEnabled(true);
                        HCUtils.loadFail(mContext, defaultResponse);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * The reason string comes unchanged from the cancel-reason screen's result.
     */
    private void cancel(String cancel_reason) {
        setEnabled(false);
        new HttpRequest<DefaultResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .addParam("cancel_reason", cancel_reason)
                .with(getActivity())
                .setApiCode(isBrother ? "Brother/consignOrderCancel" : "my_shop/supplyOrderCancel")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse defaultResponse) {
                        getData();
                    }

                    @Override
                    public void onFail(String s, DefaultResponse defaultResponse) {
                        setEnabled(true);
                        HCUtils.loadFail(mContext, defaultResponse);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * Called from onResume and after every successful action. This is how changes made here or in
     * launched screens (shipping, fee editing, refund) appear. On success it replaces model before
     * calling setView.
     */
    private void getData() {
        setEnabled(false);
        new HttpRequest<BrotherConsignOrderDetailResponse>().addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .with(getActivity())
                .setApiCode(isBrother ? "Brother/consignOrderDetail" : "my_shop/supplyOrderDetail")
                .setListener(new HttpRequest.OnNetworkListener<BrotherConsignOrderDetailResponse>() {
                    @Override
                    public void onSuccess(BrotherConsignOrderDetailResponse response) {
                        model = response.getModel();
                        setView();
                        setEnabled(true);
                    }

                    @Override
                    public void onFail(String s, BrotherConsignOrderDetailResponse response) {
                        setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new BrotherConsignOrderDetailResponse());
    }

    /**
     * All optional sections are hidden and the bottom bar reset first, then the status branch
     * reveals what applies. Without the reset, sections from the previous status would linger
     * after a refresh.
     */
    private void setView() {
        if (model == null) return;
        int status = model.getStatus();
        TextView rightText = getRightText();

        tvRefund.setVisibility(View.GONE);
        tvChat1.setVisibility(View.GONE);
        ivPhone.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);
        llExpress.setVisibility(View.GONE);
        llExpress0.setVisibility(View.GONE);
        llExpress1.setVisibility(View.GONE);
        llExpress2.setVisibility(View.GONE);
        llExpressImg.setVisibility(View.GONE);
        llYong.setVisibility(View.GONE);


        llBottom.setVisibility(View.VISIBLE);
        // Restores the default left-button colour, because status 0 switches it to grey and the
        // view object outlives refreshes.
        tvBottomLeft.setBackgroundColor(getResources().getColor(R.color.bg_FFA1E2B8));

        // The chat and phone shortcuts keep fixed tags 0 and 1 whatever the status, so they always
        // mean chat and call.
        tvChat1.setTag(0);
        ivPhone.setTag(1);

        // For a status not listed here no branch runs, so the bottom buttons keep the text and
        // tags they already had.
        switch (status) {
            case 1:
                setText(rightText, "待买家付款");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(model.getWait_for_pay_time(), model.getThisTime(), "提醒买家尽快付款，%s内未确认订单，订单自动取消");

                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
            case 2:
                setText(rightText, "客服");

                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(model.getWait_for_pay_time(), model.getThisTime(), "平台审核中，请耐心等待");

                // Statuses 2 and 60 hide the bottom bar entirely; the title-bar customer-service
                // text is the only action left.
                llBottom.setVisibility(View.GONE);
                break;
            case 10:
                setText(rightText, "待发货");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("买家已付款至花木平台，请及时完成发货");

                tvBottomLeft.setTag(1);
                setText(tvBottomLeft, "电话");
                tvBottomRight.setTag(2);
                setText(tvBottomRight, "立即发货");
                break;
            case 20:
                setText(rightText, "已发货");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("等待买家收货");
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
            case 40:
                // A completed order offers chat once the seller has evaluated (seller_is_eval 1);
                // otherwise the left button carries tag 3 to evaluate the buyer.
                if (model.getSeller_is_eval() == 1) {
                    setText(rightText, "已完成");
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("交易完成，祝您生意兴隆");
                    tvBottomLeft.setTag(0);
                    setText(tvBottomLeft, "聊一聊");
                } else {
                    setText(rightText, "待评价");
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("交易已完成，快给他评价吧");
                    tvBottomLeft.setTag(3);
                    setText(tvBottomLeft, "评价对方");
                }
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
            case 50:
                setText(rightText, "已完成");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("交易完成，祝您生意兴隆");
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
            case 60:
                setText(rightText, "客服");
                tvHint.setVisibility(View.VISIBLE);
                // cancel_type 0 is shown as a buyer cancel, 1 as a seller cancel, and any other
                // value as a platform cancel.
                tvHint.setText("已取消（" + (model.getCancel_type() == 0 ? "买家取消" : (model.getCancel_type() == 1 ? "卖家取消" : "平台取消")) + "）取消原因：" + model.getCancel_reason());

                llBottom.setVisibility(View.GONE);
                break;
            case 0:
                setText(rightText, "待确认");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(model.getWait_for_taking_time(), model.getThisTime(), "%s内未确认订单，订单自动取消");

                tvBottomLeft.setBackgroundColor(getResources().getColor(R.color.bg_FFB0B0B0));
                tvBottomLeft.setTag(4);
                setText(tvBottomLeft, "取消订单");
                tvBottomRight.setTag(5);
                setText(tvBottomRight, "接收订单");

                ivPhone.setVisibility(View.VISIBLE);
                break;
            case 70:
                // A refund_status of 30 shows the refusal text; a missing refund_info or any other
                // status shows the pending text.
                if (model.getRefund_info() != null && model.getRefund_info().getRefund_status() == 30) {
                    setText(rightText, "退款失败");
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("您拒绝了买家的退款申请");
                    tvRefund.setVisibility(View.VISIBLE);
                } else {
                    setText(rightText, "退款审核中");
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("买家申请退款，请及时处理");
                    tvRefund.setVisibility(View.VISIBLE);
                }
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
            case 80:
                setText(rightText, "退款成功");
                tvRefund.setVisibility(View.VISIBLE);
                tvBottomLeft.setTag(0);
                setText(tvBottomLeft, "聊一聊");
                tvBottomRight.setTag(1);
                setText(tvBottomRight, "电话");
                break;
        }
        // The chat shortcut is hidden exactly when the refund link is visible (statuses 70 and 80)
        // and shown in every other case.
        tvChat1.setVisibility(tvRefund.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);


        loadImg(ivHead, model.getAvatar());
        setText(tvName, "订单客户：" + model.getNickname());
        setText(tvTime, "下单时间：" + model.getCreatetime());
        setText(tvOrderNum, "订单编号：" + model.getOrder_no() + "  复制");
        setText(tvCateName, model.getCate_name());
        setText(tvSpecInfo, model.getSpec_info());
        // The unit title is appended only when unit_info is present. For example, buy_num 12 with
        // no unit_info shows just "12".
        setText(tvBuyNum, model.getBuy_num() + (model.getUnit_info() == null ? "" : model.getUnit_info().getUnit_title()));
        setText(tvMemo, model.getMemo());

        setText(tvAddress, model.getAddress());
        setText(tvAddressUser, model.getAddress_user() + "  " + model.getAddress_tel());

        // A negative express_type hides the whole shipping section. Type 0 shows courier name,
        // number and images. Type 1 shows only its own block. Type 2 shows driver details and
        // images.
        if (model.getExpress_type() >= 0) {
            llExpress.setVisibility(View.VISIBLE);
            if (model.getExpress_type() == 0) {
                llExpress0.setVisibility(View.VISIBLE);

                setText(tvExpressName, model.getExpress_name());
                setText(tvExpressNo, model.getExpress_no());

                llExpressImg.setVisibility(View.VISIBLE);
                // The image list is hidden when the list is null or empty, even though its
                // container stays visible.
                if (model.getExpress_images() == null || model.getExpress_images().size() == 0) {
                    imgExpress.setVisibility(View.GONE);
                } else {
                    imgExpress.setVisibility(View.VISIBLE);
                    imgExpress.setData(model.getExpress_images());
                }

            } else if (model.getExpress_type() == 1) {
                llExpress1.setVisibility(View.VISIBLE);

            } else if (model.getExpress_type() == 2) {
                llExpress2.setVisibility(View.VISIBLE);

                setText(tvDriverName, model.getDriver_name());
                setText(tvDriverCarNumber, model.getDriver_car_number());
                setText(tvDriverCar, model.getDriver_car_exterior());

                llExpressImg.setVisibility(View.VISIBLE);
                if (model.getExpress_images() == null || model.getExpress_images().size() == 0) {
                    imgExpress.setVisibility(View.GONE);
                } else {
                    imgExpress.setVisibility(View.VISIBLE);
                    imgExpress.setData(model.getExpress_images());
                }
            }
        }

        //总价格
        if (status == 0) {
            llEndPrice.setVisibility(View.GONE);

            llPrice.setVisibility(View.VISIBLE);
            tvEdtOtherPrice.setVisibility(View.VISIBLE);

            tvOtherInfo.setVisibility(View.GONE);
            llGoodsPrice.setVisibility(View.GONE);

            setText(tvPrice, DoubleUtils.round(model.getTalk_unit_price(), 2) + (model.getUnit_info() == null ? "" : model.getUnit_info().getUnit_name()));
        } else {
            llEndPrice.setVisibility(View.VISIBLE);

            llPrice.setVisibility(View.GONE);
            tvEdtOtherPrice.setVisibility(View.GONE);

            tvOtherInfo.setVisibility(View.VISIBLE);
            llGoodsPrice.setVisibility(View.VISIBLE);

            setText(tvGoodsPrice, DoubleUtils.round(model.getAll_total_price(), 2));
            setText(tvEndPrice, DoubleUtils.round(model.getTalk_unit_price(), 2) + (model.getUnit_info() == null ? "" : model.getUnit_info().getUnit_name()));
        }
        // Other fee and order total are shown for every status, each followed by the yuan sign.
        setText(tvOtherPrice, DoubleUtils.round(model.getOther_fee(), 2) + "元");
        setText(tvAllPrice, DoubleUtils.round(model.getOrder_total(), 2) + "元");

        // Refreshes an open price dialog with the new model, so fee changes made elsewhere appear
        // when the user comes back.
        if (priceDialog != null && priceDialog.isShowing()) {
            priceDialog.setOtherPrice(isBrother, model);
        }

        // The commission block appears only for a positive ratio. The ratio is placed as-is before
        // "%", followed by the commission amount and the amount received after it.
        if (model.getPlatform_commission_ratio() > 0) {
            llYong.setVisibility(View.VISIBLE);
            setText(tvYongHint, "订单成交后，将向您收取订单金额" + model.getPlatform_commission_ratio() + "%的佣金");
            setText(tvYongPrice, DoubleUtils.round(model.getCommission(), 2) + "元");
            setText(tvEnbPrice, DoubleUtils.round(model.getReal_order_total(), 2) + "元");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data is handled; a missing "reason" extra is passed on as
        // null.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        switch (requestCode) {
            case 201:
                cancel(data.getStringExtra("reason"));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, which also covers the first
        // load after creation.
        getData();
    }

    /**
     * Pairs button state with the loading dialog: false blocks repeated taps while a request runs,
     * true hides the dialog. Each request path must end in a true call, or the screen stays
     * locked.
     */
    private void setEnabled(boolean enabled) {
        if (tvBottomLeft == null) return;
        if (tvBottomRight == null) return;
        tvBottomLeft.setEnabled(enabled);
        tvBottomRight.setEnabled(enabled);
        if (enabled) {
            dismissLoadingDialog();
        } else {
            showLoadingDialog();
        }
    }
}
