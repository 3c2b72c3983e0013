/*
 * Lets the user buy a score package and pick a payment channel. getData loads
 * "score/rechargeList", and setList inflates one selectable row per package, preselecting the
 * first. selectPay tracks the channel, with the value 1 when ll_pay_ali is clicked and 2 for
 * ll_pay_wechat. tvEnter calls "score/recharge" for the chosen package and passes the returned
 * order_no and payType to PayActivity. When PayActivity reports RESULT_OK under request code 888,
 * the screen shows a toast and closes.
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
import com.veltabex.flowercity.model.ScorePayModel;
import com.veltabex.flowercity.response.ScorePayListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 充值
 **/
public class ScorePayActivity extends BaseTitleActivity {
    @BindView(R.id.ll_all_type)
    LinearLayout llAllType;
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
    /**
     * mInflater is set in initView and used by setList. viewList holds the package rows in display
     * order for selectType. payType is the channel value set by selectPay.
     */
    private LayoutInflater mInflater;
    private List<View> viewList;
    private int payType;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("积分充值");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_score_pay);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this);
        // Starts with channel 1 (the ll_pay_ali row) highlighted before the user chooses.
        selectPay(1);
    }

    @Override
    protected void initListener() {

    }

    /**
     * A loading dialog covers the request; both callbacks dismiss it.
     */
    private void getData() {
        showLoadingDialog();
        new HttpRequest<ScorePayListResponse>()
                .with(getActivity())
                .setApiCode("score/rechargeList")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<ScorePayListResponse>() {
                    @Override
                    public void onSuccess(ScorePayListResponse response) {
                        dismissLoadingDialog();
                        setList(response.list);
                    }

                    @Override
                    public void onFail(String message, ScorePayListResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new ScorePayListResponse());
    }

    public void setList(List<ScorePayModel> dataList) {
        // Old rows and the old viewList are discarded first, so an empty or null list leaves no
        // rows and nothing selected.
        llAllType.removeAllViews();
        viewList = new ArrayList<>();
        if (dataList == null || dataList.size() == 0) return;
        for (int i = 0; i < dataList.size(); i++) {
            ScorePayModel item = dataList.get(i);
            View view = mInflater.inflate(R.layout.layout_score_pay_item, llAllType, false);
            view.setTag(item);
            TextView tvScore = view.findViewById(R.id.tv_score);
            TextView tvScoreMoney = view.findViewById(R.id.tv_score_money);
            ImageView ivType = view.findViewById(R.id.iv_type);
            llAllType.addView(view);
            viewList.add(view);
            // A null entry still gets an inflated row and is counted in viewList, but it has no
            // texts and no click listener.
            if (item == null) continue;
            setText(tvScore,item.getGive()+"积分");
            setText(tvScoreMoney,"¥ "+ PriceUtils.getPriceTextTwoDecimals(item.getPrice()));
            // Row clicks go to onClick, which selects the row only when the clicked view's id is
            // R.id.ll_type.
            view.setOnClickListener(this);
        }

        // Preselects the first row, so model is set as soon as the list loads, unless that first
        // entry is null.
        if (viewList.size() > 0) {
            View view = viewList.get(0);
            selectType(view);
        }
    }

    private void selectType(View view) {
        if (viewList == null || viewList.size() == 0) return;
        //更新选中状态
        for (View item : viewList) {
            if (item == null) continue;
            ImageView ivType = item.findViewById(R.id.iv_type);
            // Comparison is by identity, so exactly the clicked row gets img_62 and the others get
            // img_83.
            if (view == item) {
                ivType.setImageResource(R.drawable.img_62);
            } else {
                ivType.setImageResource(R.drawable.img_83);
            }
        }
        // model comes from the row's tag and is null for a null list entry, and enter then does
        // nothing.
        model = (ScorePayModel) view.getTag();
    }

    private void selectPay(int payType) {
        this.payType = payType;
        // The two icons always show opposite states for payType 1 or 2.
        ivAli.setImageResource(payType == 1 ? R.drawable.img_62 : R.drawable.img_83);
        ivWechat.setImageResource(payType == 2 ? R.drawable.img_62 : R.drawable.img_83);
    }

    private ScorePayModel model;

    @OnClick({R.id.ll_pay_ali, R.id.ll_pay_wechat, R.id.tv_enter})
    @Override
    public void onClick(View v) {
        // The base class handler runs first; then the view id picks the action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_type://选择充值类型
                selectType(v);
                break;
            case R.id.ll_pay_ali://支付宝
                selectPay(1);
                break;
            case R.id.ll_pay_wechat://微信
                selectPay(2);
                break;
            case R.id.tv_enter://充值
                enter();
                break;
        }
    }

    /**
     * Returns quietly without a selected package. Otherwise tvEnter is disabled until the request
     * finishes, which blocks repeated submissions.
     */
    private void enter() {
        if (null == model) return;
        showLoadingDialog();
        tvEnter.setEnabled(false);
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setApiCode("score/recharge")
                .addParam("token", App.getToken())
                .addParam("recharge_id", model.getRecharge_id())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        String orderNo = null;
                        try {
                            // A missing "order_no" leaves orderNo null, and pay treats null like
                            // an empty string.
                            orderNo = response.getString("order_no");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        pay(orderNo);
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }

    private void pay(String orderNo) {
        // An empty order number closes the dialog and re-enables the button without opening
        // payment.
        if (TextUtils.isEmpty(orderNo)) {
            tvEnter.setEnabled(true);
            dismissLoadingDialog();
            return;
        }
        dismissLoadingDialog();
        // tvEnter is re-enabled right after PayActivity starts, so the button works again when the
        // user returns.
        PayActivity.startActivity(this, true, payType, orderNo, 0.0);
        tvEnter.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 888 shows the toast and closes the screen;
        // other results are ignored.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 888) {
            toast("充值成功");
            finish();
        }
    }
}
