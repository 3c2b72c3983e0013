/*
 * Shows one of the user's quotes. It reads the id from the "qg_id" extra, fetches
 * my_shop/offerDetail with it as info_id, and fills a purchase-request section from the seedling
 * model and a quote section from the offer model. setView draws nothing without a seedling model,
 * and stops after the first section without an offer model. A loading dialog covers the request
 * and is dismissed on both success and failure.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MyShopOfferModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.response.MyShopOfferDetailResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.ImageListView;

public class MyQGDetailActivity extends BaseTitleActivity {

    /**
     * Launcher. The id travels as the "qg_id" extra and is later sent as info_id.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, MyQGDetailActivity.class);
        intent.putExtra("qg_id", id);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_qgsl)
    TextView tvQgsl;
    @BindView(R.id.tv_ggyq)
    TextView tvGgyq;
    @BindView(R.id.tv_ymd)
    TextView tvYmd;
    @BindView(R.id.tv_scj)
    TextView tvScj;
    @BindView(R.id.tv_dhj)
    TextView tvDhj;
    @BindView(R.id.tv_ybj)
    TextView tvYbj;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_view)
    ImageListView imgView;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_bcsm)
    TextView tvBcsm;
    @BindView(R.id.iv_hui)
    ImageView ivHui;
    @BindView(R.id.iv_cheng)
    ImageView ivCheng;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private SeedlingModel seedlingModel; //求购信息
    private MyShopOfferModel offerModel;  //报价信息
    private int qg_id;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("我的报价");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_qg_detail);
    }

    @Override
    protected void initData() {
        // The default is the field's initial value, so a missing extra sends info_id 0.
        qg_id = getIntent().getIntExtra("qg_id", qg_id);
        getData();
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<MyShopOfferDetailResponse>()
                .addParam("token", App.getToken())
                .addParam("info_id", qg_id)
                .with(getActivity())
                .setApiCode("my_shop/offerDetail")
                .setListener(new HttpRequest.OnNetworkListener<MyShopOfferDetailResponse>() {
                    @Override
                    public void onSuccess(MyShopOfferDetailResponse response) {
                        seedlingModel = response.getSeedlingModel();
                        offerModel = response.getOfferModel();
                        // Both models are stored before setView, which reads them from the fields
                        // rather than from the response.
                        setView();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String msg, MyShopOfferDetailResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new MyShopOfferDetailResponse());
    }

    private void setView() {
        if (seedlingModel == null) return;
        //求购部分
        setText(tvName, seedlingModel.getCate_name()); //苗木品种
        // Number and unit title are joined with no separator, for example 100 followed directly by
        // the unit title.
        setText(tvQgsl, seedlingModel.getNumber() + seedlingModel.getUnit_title()); //求购数量
        setText(tvTime, seedlingModel.getUpdatetime());//发布时间
        setText(tvGgyq, seedlingModel.getSpec(), "无"); //规格要求
        setText(tvYmd, seedlingModel.getAddress());  //要苗地
        setText(tvYbj, String.valueOf(seedlingModel.getOffer_num()));  //已有报价
        App.setHui(mContext, ivHui, seedlingModel.getVip_level());  //会员等级
        App.setCheng(mContext, ivCheng, seedlingModel.getCredit_grade()); //诚信等级

        // The purchase section is already filled at this point, so a missing offer leaves only the
        // quote section empty.
        if (offerModel == null) return;
        //报价部分

        setText(tvPrice, offerModel.getOffer_unit_price() + seedlingModel.getUnit_name()); //单价
        // Price type 0 shows only tvScj and 1 shows only tvDhj. Any other value hides both.
        tvScj.setVisibility(offerModel.getPrice_type() == 0 ? View.VISIBLE : View.GONE);
        tvDhj.setVisibility(offerModel.getPrice_type() == 1 ? View.VISIBLE : View.GONE);
        setText(tvSelectAddress, offerModel.getCity_info());   //发货地点
        setText(tvBcsm, offerModel.getExplain(), "无");  //补充说明
        imgView.setData(offerModel.getOffer_images());  //现有苗图
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
    }
}
