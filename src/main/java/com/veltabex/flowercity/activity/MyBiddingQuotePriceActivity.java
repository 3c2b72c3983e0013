/*
 * Shows the offers received for one purchase request. startActivity passes an info_id; initData
 * reads it, and getData posts it with the token and the stored longitude and latitude to
 * my_buy/offerDetail. On success the request summary and the offer list are stored, and setView
 * fills the header texts and gives the unit name and the list to the adapter.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.MyBiddingQuotePriceAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MyBiddingQuoteOfferModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.response.MyBuyOfferDetailResponse;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.List;

public class MyBiddingQuotePriceActivity extends BaseTitleActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_qgsl)
    TextView tvQgsl;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ggyq)
    TextView tvGgyq;
    @BindView(R.id.tv_ymd)
    TextView tvYmd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bj_num)
    TextView tvBjNum;

    public static void startActivity(Context context, int info_id) {
        Intent intent = new Intent(context, MyBiddingQuotePriceActivity.class);
        intent.putExtra("info_id", info_id);
        context.startActivity(intent);
    }

    /**
     * Id of the request whose offers are shown; it is 0 when the extra is missing.
     */
    private int info_id;
    private MyBiddingQuotePriceAdapter adapter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("查看报价");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_bidding_quote_price);
    }

    @Override
    protected void initView() {
        adapter = new MyBiddingQuotePriceAdapter(mContext);
        // setHasFixedSize tells the RecyclerView that adapter content changes do not change its
        // own size, so it can skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The field's current value, 0 at this point, is the default, so a missing extra requests
        // info_id 0.
        info_id = getIntent().getIntExtra("info_id", info_id);
        getData();
    }

    @Override
    protected void initListener() {


    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<MyBuyOfferDetailResponse>().addParam("token", App.getToken())
                .addParam("info_id", info_id)
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .with(getActivity())
                .setApiCode("my_buy/offerDetail")
                .setListener(new HttpRequest.OnNetworkListener<MyBuyOfferDetailResponse>() {
                    @Override
                    public void onSuccess(MyBuyOfferDetailResponse response) {
                        dismissLoadingDialog();
                        // Both fields are replaced on every successful load before setView reads
                        // them.
                        model = response.getModel();
                        list = response.getList();
                        setView();
                    }

                    @Override
                    public void onFail(String errorCode, MyBuyOfferDetailResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new MyBuyOfferDetailResponse());
    }

    /**
     * Summary of the request itself, as opposed to the offers in list. setView reads its fields,
     * so it has to be set first.
     */
    private SeedlingModel model;
    private List<MyBiddingQuoteOfferModel> list;

    public void setView() {

        setText(tvName, model.getCate_name());
        // For example, an offer_num of 3 shows (已有3人报价).
        setText(tvBjNum, "(已有" + model.getOffer_num() + "人报价)");
        // The quantity is the number followed directly by the unit title, with no separator.
        setText(tvQgsl, model.getNumber() + model.getUnit_title());
        setText(tvTime, model.getUpdatetime());
        setText(tvGgyq, model.getSpec(), "无");
        setText(tvYmd, model.getAddress());
        adapter.setUnit_name(model.getUnit_name());
        adapter.setList(list);


    }
}
