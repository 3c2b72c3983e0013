/*
 * Shows membership tiers fetched from the server, lets the user pick one tier and a payment
 * method, then places an order and hands the returned order number to PayActivity. The isUpdate
 * and isRenew intent flags set the title, and isUpdate also switches both endpoints and adds a
 * price line to each tier. getData fills list, setTypeView turns it into clickable rows, and
 * selectType and selectPay keep recharge_id and payType ready for enter. A RESULT_OK result with
 * request code 888 leads on to VipPaySuccessActivity.
 */
package com.veltabex.flowercity.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.VipRechargeModel;
import com.veltabex.flowercity.response.ViPRechargeListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class VipPayActivity extends BaseTitleActivity {
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.ll_pay_ali)
    LinearLayout llPayAli;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.ll_pay_wechat)
    LinearLayout llPayWechat;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private LayoutInflater mInflater;
    private List<VipRechargeModel> list;

    /**
     * Read from the intent in initTopBar, defaulting to false; when both are true, isUpdate
     * decides the title because it is tested first.
     */
    boolean isUpdate, isRenew;

    @Override
    protected void initTopBar() {
        if (getIntent() != null) {
            isUpdate = getIntent().getBooleanExtra("isUpdate", isUpdate);
            isRenew = getIntent().getBooleanExtra("isRenew", isRenew);
        }
        initBack();
        getTitleText().setText(isUpdate ? "升级会员" : isRenew ? "续费会员" : "开通会员");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_vip_pay);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The hint shows only in upgrade mode, and payment type 1 (the ll_pay_ali row) is
        // preselected so payType holds a value before the user taps enter.
        tvHint.setVisibility(isUpdate ? View.VISIBLE : View.GONE);

        mInflater = LayoutInflater.from(mContext);
        selectPay(1);
    }

    private void setTypeView() {
        // Clearing the container and rebuilding viewList makes repeated calls replace the rows
        // rather than append; null models are skipped, and a null or empty list leaves no rows and
        // recharge_id unchanged.
        llType.removeAllViews();
        viewList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                VipRechargeModel model = list.get(i);
                if (model != null) {
                    View view = mInflater.inflate(R.layout.layout_vip_type_item, llType, false);
                    ImageView ivIcon = view.findViewById(R.id.iv_icon);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvPrice = view.findViewById(R.id.tv_price);
                    ImageView ivType = view.findViewById(R.id.iv_type);

                    // Levels 2, 3 and 4 each get their own icon; any other level, for example 1 or
                    // 5, falls back to img_34.
                    ivIcon.setImageResource(model.getLevel() == 2 ? R.drawable.img_41 : model.getLevel() == 3 ? R.drawable.img_21 : model.getLevel() == 4 ? R.drawable.img_44 : R.drawable.img_34);
                    setText(tvName, model.getLevel_name());
                    // A price of 198 shows as "￥ 198/年"; in upgrade mode the level-up price,
                    // formatted by PriceUtils, is appended after it.
                    setText(tvPrice, "￥ " + model.getPrice() + "/年");
                    if (isUpdate)
                        tvPrice.append("  还需支付：￥" + PriceUtils.getPriceTextTwoDecimals(model.getLevel_up_price()));

                    // The tag carries the recharge id; onClick treats a view with an Integer tag
                    // as a tier row, and selectType casts it back to int.
                    view.setTag(model.getRecharge_id());
                    view.setOnClickListener(this);

                    viewList.add(view);
                    llType.addView(view);
                }
            }
            // The first row is selected by default, so recharge_id is set as soon as the list
            // arrives.
            if (viewList != null && viewList.size() > 0)
                selectType(viewList.get(0));
        }
    }

    private List<View> viewList;
    private int recharge_id;
    private int payType;

    /**
     * Stores the tapped row's id and marks only that row with img_62; with three rows, tapping the
     * second leaves the first and third on img_83.
     */
    private void selectType(View view) {
        recharge_id = (int) view.getTag();

        for (int i = 0; i < viewList.size(); i++) {
            View itemView = viewList.get(i);
            ImageView ivType = itemView.findViewById(R.id.iv_type);
            ivType.setImageResource(itemView == view ? R.drawable.img_62 : R.drawable.img_83);
        }
    }

    private void selectPay(int payType) {
        this.payType = payType;

        ivAli.setImageResource(payType == 1 ? R.drawable.img_62 : R.drawable.img_83);
        ivWechat.setImageResource(payType == 2 ? R.drawable.img_62 : R.drawable.img_83);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    @OnClick({R.id.ll_pay_ali, R.id.ll_pay_wechat, R.id.tv_enter})
    public void onClick(View v) {
        super.onClick(v);
        // Tier rows share this handler, so they are caught by their tag before the id switch that
        // handles the payment rows and the enter button.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            selectType(v);
            return;
        }
        switch (v.getId()) {
            case R.id.ll_pay_ali:
                selectPay(1);
                break;
            case R.id.ll_pay_wechat:
                selectPay(2);
                break;
            case R.id.tv_enter:
                enter();
                break;
        }
    }

    //会员充值页面的等级列表
    private void getData() {
        // Loads tiers from the upgrade-fee endpoint in upgrade mode and from the recharge list
        // otherwise; the loading dialog is dismissed on both success and failure.
        showLoadingDialog();
        new HttpRequest<>()
                .with(this)
                .setApiCode(isUpdate ? "vip/levelUpFee" : "My/vipRechargeList")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<ViPRechargeListResponse>() {
                    @Override
                    public void onSuccess(ViPRechargeListResponse response) {
                        list = response.list;
                        setTypeView();

                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String errorCode, ViPRechargeListResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                })
                .start(new ViPRechargeListResponse());
    }

    private void enter() {
        showLoadingDialog();
        // The button stays disabled until the request fails or pay runs, which blocks a second
        // order while one is in flight.
        tvEnter.setEnabled(false);
        new HttpRequest<>()
                .with(mContext)
                .setApiCode(isUpdate ? "vip/levelUpOrder" : "My/applyVip")
                .addParam("token", App.getToken())
                .addParam("recharge_id", recharge_id)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // If reading order_no throws, orderNo stays null and pay stops without
                        // opening the payment screen.
                        String orderNo = null;
                        try {
                            orderNo = response.getString("order_no");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        pay(orderNo);
                    }

                    @Override
                    public void onFail(String errorCode, DefaultResponse response) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }

    private void pay(String orderNo) {
        // With no order number the screen just returns to idle: button re-enabled and dialog
        // closed.
        if (TextUtils.isEmpty(orderNo)) {
            tvEnter.setEnabled(true);
            dismissLoadingDialog();
            return;
        }
        dismissLoadingDialog();
        // Passes true, the chosen payType, the order number and an amount of 0.0; the button is
        // re-enabled right after, so returning here allows another order.
        PayActivity.startActivity(this, true, payType, orderNo, 0.0);
        tvEnter.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 888 moves on, passing isUpdate so the success screen
        // shows the matching title; finishing means back does not return here.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 888) {
            startActivity(new Intent(mContext, VipPaySuccessActivity.class)
                    .putExtra("isUpdate", isUpdate));
            finish();
        }
    }
}
