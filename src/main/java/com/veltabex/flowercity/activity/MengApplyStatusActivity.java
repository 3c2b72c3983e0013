/*
 * Shows the user's union application state and turns the single button into the next step. Each
 * onResume calls getData, which fetches My/unionInfo, stores the returned model and has setView
 * copy its status into the status field and redraw the icon, texts and button. onClick reads that
 * field: status 1 runs a two-step payment (My/unionPay for an order number, then PayActivity),
 * while the apply statuses must pass the real-name and VIP checks before publish posts
 * My/applyUnion and reloads. Because the state is fetched again on every resume, coming back from
 * the payment, real-name or VIP screens redraws the page.
 */
package com.veltabex.flowercity.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.model.MengModel;
import com.veltabex.flowercity.response.MengApplyResponse;
import com.veltabex.flowercity.utils.HCUtils;

import org.json.JSONException;

/**
 * Screen for the union application status. It loads the state from My/unionInfo and drives the
 * single action button: status 1 pays, and status 10 or a status with no application applies.
 */
public class MengApplyStatusActivity extends BaseTitleActivity {

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    /**
     * Last union record from My/unionInfo, read by the click, payment and dialog code. It is
     * replaced on every successful load, and becomes null when the response carries no model.
     */
    private MengModel model;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("审核状态");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_meng_apply_status);
    }

    @Override
    protected void initView() {


    }

    /**
     * Statuses 0 and 2 do nothing here. For the apply statuses, real-name auth is checked before
     * VIP level, so a user lacking both sees only the real-name prompt.
     */
    @OnClick(R.id.tv_enter)
    public void onClick() {
        // status stays 0 until setView copies it from a loaded model, so a tap before the first
        // successful load does nothing.
        if (status == 1) {
            pay();
        } else if (status != 0 && status != 2) {
            // Any auth_type of zero or below counts as unverified, so -1 and 0 both lead to the
            // real-name dialog.
            if (model.getAuth_type() <= 0) {
                showRealHint();
            } else if (model.getVip_level() <= 0) {
                showVipHint();
            } else {
                hint();
            }
        }
    }

    /**
     * First payment step: asks My/unionPay for an order for the current apply_id. It returns
     * without doing anything if no model has loaded yet.
     */
    private void pay() {
        if (model == null) {
            return;
        }
        showLoadingDialog();
        // The button stays disabled while the request is pending, so repeated taps do not send it
        // again. The failure callback and pay(String) enable it again.
        tvEnter.setEnabled(false);
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setApiCode("My/unionPay")
                .addParam("token", App.getToken())
                .addParam("apply_id", model.getApply_id())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        String order_no = null;
                        // A missing or unreadable order_no leaves the value null, and pay(String)
                        // then only closes the dialog and enables the button again.
                        try {
                            order_no = response.getString("order_no");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        pay(order_no);
                    }

                    @Override
                    public void onFail(String errorCode, DefaultResponse response) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    /**
     * Second payment step. A null or empty order number ends the flow with the dialog closed and
     * the button enabled. Otherwise PayActivity opens with the order number and the unrounded
     * price from the model.
     */
    private void pay(String order_no) {
        if (TextUtils.isEmpty(order_no)) {
            tvEnter.setEnabled(true);
            dismissLoadingDialog();
            return;
        }
        dismissLoadingDialog();
        PayActivity.startActivity(this, order_no, model.getPrice());
        tvEnter.setEnabled(true);
    }

    /**
     * Copied from the model in setView and read by onClick. It keeps its last value when a later
     * load fails or returns no model.
     */
    private int status;

    @Override
    protected void initData() {

    }

    /**
     * Shown when auth_type is zero or below, before the VIP check is reached.
     */
    private void showRealHint() {

        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("请先完成个人实名认证后，才能申请加入联盟哦~")
                .setPositiveButton("实名认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // -1 opens the application screen. Any other value that reaches here, such
                        // as 0, opens the verification state screen instead.
                        startActivity(new Intent(mContext, model.getAuth_type() == -1 ? RealApplyActivity.class : RealStateActivity.class));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Shown once real-name auth has passed but vip_level is still zero or below. The positive
     * button opens the VIP application screen.
     */
    private void showVipHint() {

        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("您需要先加入会员后，才能申请加入联盟哦~")
                .setPositiveButton("加入会员", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(mContext, VipApplyActivity.class));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Last confirmation before publish. By the time it appears, both checks in onClick have
     * passed.
     */
    private void hint() {

        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("确定要提交加入联盟申请吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        publish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Posts My/applyUnion with only the token. On success the server message is toasted and
     * getData redraws the page with the new status.
     */
    private void publish() {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(getActivity())
                .addParam("token", App.getToken())
                .setApiCode("My/applyUnion")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        dismissLoadingDialog();
                        // Only this reload moves the screen off the apply state, because the
                        // button and status text come from the refreshed model.
                        getData();
                    }

                    @Override
                    public void onFail(String errorCode, DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Loads the union record without opening a loading dialog itself; its dismissLoadingDialog
     * closes the one publish opened. Failures are ignored, so the previous view and status stay on
     * screen.
     */
    private void getData() {
        new HttpRequest<MengApplyResponse>()
                .with(this)
                .setApiCode("My/unionInfo")
                .addParam("token", App.getTokenFrom(mContext))
                .setListener(new HttpRequest.OnNetworkListener<MengApplyResponse>() {
                    @Override
                    public void onSuccess(MengApplyResponse response) {
                        dismissLoadingDialog();
                        model = response.getModel();
                        if (model == null) {
                            return;
                        }
                        setView();

                    }

                    @Override
                    public void onFail(String errorCode, MengApplyResponse response) {

                    }
                }).start(new MengApplyResponse());
    }

    private void setView() {
        status = model.getStatus();// 审核状态
        // Each load first resets the button, the status colour and the failure text, so nothing
        // set for an earlier status lingers. Each case then sets only what it needs.
        tvEnter.setVisibility(View.GONE);
        tvStatus.setTextColor(getResources().getColor(R.color.text_color3));
        tvFail.setVisibility(View.INVISIBLE);
        switch (status) {
            case 0:// 审核中
                setText(tvStatus, "平台审核中");
                tvStatus.setTextColor(getResources().getColor(R.color.main_color));
                ivStatus.setImageResource(R.drawable.img_29);
                break;
            case 1:// 审核通过
                ivStatus.setImageResource(R.drawable.img_7);
                tvStatus.setTextColor(getResources().getColor(R.color.main_color));
                setText(tvStatus, "审核通过");
                setText(tvFail, "请及时完成联盟费用支付");
                tvFail.setTextColor(getResources().getColor(R.color.text_color3));
                tvFail.setVisibility(View.VISIBLE);
                // The label shows the price after DoubleUtils.round with 2, while PayActivity
                // receives the unrounded value.
                tvEnter.setText("支付联盟费（￥" + DoubleUtils.round(model.getPrice(), 2) + "）");
                tvEnter.setVisibility(View.VISIBLE);
                break;
            case 2:// 加入联盟成功
                ivStatus.setImageResource(R.drawable.img_7);
                tvStatus.setTextColor(getResources().getColor(R.color.main_color));
                setText(tvStatus, "加入联盟成功");
                break;
            case 10:// 审核驳回
                ivStatus.setImageResource(R.drawable.img_24);
                setText(tvStatus, "审核不通过");
                // A rejection shows the refusal cause in red under the status, and the button
                // leads back into the apply checks in onClick.
                setText(tvEnter, "重新申请");
                tvEnter.setVisibility(View.VISIBLE);
                setText(tvFail, model == null ? "" : model.getRefusal_cause());
                tvFail.setTextColor(getResources().getColor(R.color.bg_dc2a2a));
                tvFail.setVisibility(View.VISIBLE);
                break;
            // Any status other than 0, 1, 2 and 10 is treated as not yet applied. The refusal
            // cause from the model is still shown in this state.
            default:// 待申请
                ivStatus.setImageResource(R.drawable.img_24);
                setText(tvStatus, "申请加入联盟");
                setText(tvEnter, "申请加入联盟");
                tvEnter.setVisibility(View.VISIBLE);
                setText(tvFail, model == null ? "" : model.getRefusal_cause());
                tvFail.setTextColor(getResources().getColor(R.color.bg_dc2a2a));
                tvFail.setVisibility(View.VISIBLE);
                break;
        }
    }
}
