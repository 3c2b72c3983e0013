/*
 * Shows one bidding and the current user's offer on it, loaded from the server using the id passed
 * in the launching Intent. initData reads the id and calls getData. On success, getData stores the
 * bidding and offer models in fields and calls setView to fill the bound views. On failure it only
 * dismisses the loading dialog and reports through HCUtils. Tapping the goods row opens
 * CGZTBDetailActivity for the same id.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.BiddingModel;
import com.veltabex.flowercity.model.OfferDetailItemModel;
import com.veltabex.flowercity.model.OfferDetailModel;
import com.veltabex.flowercity.response.MyOfferDetailResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.MyCGZTBOrderItemView;

public class MyCGZTBOrderActivity extends BaseTitleActivity {
    @BindView(R.id.tv_state)
    TextView  tvState;
    @BindView(R.id.tv_num)
    TextView  tvNum;
    @BindView(R.id.tv_pz)
    TextView  tvPz;
    @BindView(R.id.tv_dy)
    TextView  tvDy;
    @BindView(R.id.tv_ymd)
    TextView  tvYmd;
    @BindView(R.id.tv_time)
    TextView  tvTime;
    @BindView(R.id.ll_item)
    LinearLayout  llItem;
    @BindView(R.id.tv_all_price)
    TextView  tvAllPrice;
    @BindView(R.id.tv_goods_zk)
    TextView  tvGoodsZk;
    @BindView(R.id.tv_yf_price)
    TextView  tvYfPrice;
    @BindView(R.id.tv_yf_zk)
    TextView  tvYfZk;
    @BindView(R.id.tv_other_price)
    TextView  tvOtherPrice;
    @BindView(R.id.tv_other_zk)
    TextView  tvOtherZk;
    @BindView(R.id.tv_content)
    TextView  tvContent;
    @BindView(R.id.tv_end_price)
    TextView  tvEndPrice;
    @BindView(R.id.tv_enter)
    TextView  tvEnter;

    /**
     * Bidding id from the Intent extra "id". It is sent as bidding_id and reused when opening the
     * detail screen.
     */
    private int id;
    /**
     * Both models are set together, only in the success callback of getData, and are read only by
     * setView.
     */
    private BiddingModel biddingModel;
    private OfferDetailModel offerDetailModel;

    /**
     * Launch helper. The id goes under the extra key "id", which initData reads back.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, MyCGZTBOrderActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override protected void initTopBar() {
        initBack();
        getTitleText().setText("我的报价");
    }

    @Override protected void initLayout() {
        setContentView(R.layout.activity_my_cgztb_order);
    }

    @Override protected void initView() {

    }

    @Override protected void initListener() {

    }

    @Override protected void initData() {
        // The current field value, 0 on first creation, is the fallback when the extra is missing.
        id = getIntent().getIntExtra("id", id);
        getData();
    }

    private void getData() {
        showLoadingDialog();
        // Posts the login token and bidding id to bidding/myOfferDetail. The loading dialog shown
        // just before is dismissed in both callbacks.
        new HttpRequest<MyOfferDetailResponse>().addParam("token", App.getToken())
                .addParam("bidding_id", id)
                .with(getActivity())
                .setApiCode("bidding/myOfferDetail")
                .setListener(new HttpRequest.OnNetworkListener<MyOfferDetailResponse>() {
                    @Override public void onSuccess(MyOfferDetailResponse result) {
                        dismissLoadingDialog();
                        biddingModel = result.getBiddingModel();
                        offerDetailModel = result.getOfferDetailModel();
                        setView();
                    }

                    @Override public void onFail(String errId, MyOfferDetailResponse result) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, result);
                    }
                }).start(new MyOfferDetailResponse());
    }

    private void setView() {
        // Without the bidding nothing is drawn, not even the offer part.
        if (biddingModel == null) return;
        // Only statuses 1, 2 and 10 set a label and background. Any other status leaves tvState as
        // the layout or an earlier call left it.
        switch (biddingModel.getStatus()) {
            case 1:
                tvState.setText("招标中");
                tvState.setBackgroundResource(R.drawable.bg_29);
                break;
            case 2:
                tvState.setText("选标中");
                tvState.setBackgroundResource(R.drawable.bg_30);
                break;
            case 10:
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.drawable.bg_31);
                break;
        }
        tvNum.setText("已有" + biddingModel.getOffer_num() + "家投标");
        tvPz.setText("招标品种：" + biddingModel.getTargetDetail());
        tvDy.setText("招标单位：" + biddingModel.getUnit_name());
        tvYmd.setText("用 苗 地：" + biddingModel.getAddressDetail());
        tvTime.setText("截止日期：" + biddingModel.getEndtime());

        // Cleared before the offer check, so a repeat call never stacks old item rows and a
        // missing offer leaves the list empty.
        llItem.removeAllViews();

        // With no offer model, the price and description views keep their earlier text.
        if (offerDetailModel == null) return;

        // Adds one item view per offer item, in order. setModel receives the position i after the
        // view is added.
        for (int i = 0; i < offerDetailModel.getItem().size(); i++) {
            OfferDetailItemModel model = offerDetailModel.getItem().get(i);
            MyCGZTBOrderItemView view = new MyCGZTBOrderItemView(mContext);
            llItem.addView(view);
            view.setModel(model, i);
        }

        setText(tvAllPrice, PriceUtils.getPriceTextTwoDecimals(offerDetailModel.getGoods_price()));
        // Discounts of 1 or less are treated as fractions and scaled by 100; larger values are
        // taken as already in percent. So 0.85 becomes 85, 92 stays 92, and exactly 1 becomes 100.
        // Freight and other fees below use the same rule.
        setText(tvGoodsZk,
                PriceUtils.getPriceTextTwoDecimals(offerDetailModel.getGoods_discount() * (offerDetailModel.getGoods_discount() > 1 ? 1 : 100)));
        setText(tvYfPrice, PriceUtils.getPriceTextTwoDecimals(offerDetailModel.getFreight_fee()));
        setText(tvYfZk,
                PriceUtils.getPriceTextTwoDecimals(offerDetailModel.getFreight_discount() * (offerDetailModel.getFreight_discount() > 1 ? 1 : 100)));
        setText(tvOtherPrice, PriceUtils.getPriceTextTwoDecimals(offerDetailModel.getOther_fee()));
        setText(tvOtherZk,
                PriceUtils.getPriceTextTwoDecimals(offerDetailModel.getOther_discount() * (offerDetailModel.getOther_discount() > 1 ? 1 : 100)));

        // A null or empty description shows the placeholder text instead.
        setText(tvContent,
                TextUtils.isEmpty(offerDetailModel.getOther_desc()) ? "无" : offerDetailModel.getOther_desc());

        setText(tvEndPrice, PriceUtils.getPriceTextTwoDecimals(offerDetailModel.getTotal_price()));
    }

    /**
     * Bound to the ll_goods row; passes the same bidding id on.
     */
    @OnClick(R.id.ll_goods) public void onClick() {
        CGZTBDetailActivity.startActivity(mContext, id);
    }
}
