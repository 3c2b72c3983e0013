/*
 * Shows the purchase-agency screen for a SeedlingModel passed in the launching intent. It requests
 * agency/index with the user's token and location, then fills a banner carousel, an optional note
 * image and a service list, or shows the empty text when the list is missing or empty. The outcome
 * is stored in dataEmpty, which decides what the two bottom buttons say and do. With empty data
 * they return home or open HMXGDetailActivity; otherwise they open customer-service chat or pass
 * the same SeedlingModel to PublishNewCGDBActivity.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.SelectBrotherAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.model.AgencyIndexModel;
import com.veltabex.flowercity.model.HMXGModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.response.AgencyIndexResponse;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.widget.CarouselTitleView;

import java.util.List;

/**
 * 采购代办
 */

public class SelectBrotherActivity extends BaseTitleActivity {
    @BindView(R.id.recycler_view)
    RecyclerView           recyclerView;
    @BindView(R.id.tv_cancel)
    TextView               tvCancel;
    @BindView(R.id.tv_enter)
    TextView               tvEnter;
    @BindView(R.id.ll_bottom)
    LinearLayout           llBottom;
    @BindView(R.id.banner_view)
    CarouselTitleView      bannerView;
    @BindView(R.id.iv_ad)
    ImageView              ivAd;
    @BindView(R.id.tv_empty)
    TextView               tvEmpty;
    private SelectBrotherAdapter adapter;
    /**
     * Stays false until a successful response sets it, so taps made while the request is loading
     * or after it fails take the non-empty branches in onClick.
     */
    private boolean              dataEmpty;//是否是空数据
    private SeedlingModel        model;


    /**
     * The model travels as an intent extra under the "model" key and is read back in initData with
     * getSerializableExtra, so both sides must use the same key.
     */
    public static void startActivity(Context context, SeedlingModel model) {
        Intent intent = new Intent(context, SelectBrotherActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("采购代办");
        getRightImg().setImageResource(R.drawable.img_119);

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_brother);
    }

    @Override
    protected void initView() {
        // Sizes the ad image to the full screen width and keeps a 375:278 ratio; on a
        // 1080-pixel-wide screen the height is 1080 / 375 × 278 = 800.64, truncated to 800.
        ViewGroup.LayoutParams layoutParams = ivAd.getLayoutParams();
        layoutParams.width  = CommonUtils.getScreenSize(mContext)[0];
        layoutParams.height = (int) (layoutParams.width / 375f * 278);
        ivAd.setLayoutParams(layoutParams);
        adapter = new SelectBrotherAdapter(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        getRightImg().setOnClickListener(view -> {
            new ShareDialog(mContext).setType(17);
        });
    }

    @Override
    protected void initData() {
        model = (SeedlingModel) getIntent().getSerializableExtra("model");
        getData();
    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_enter, R.id.iv_ad})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_ad:

                break;
            case R.id.tv_cancel:
                // With no services the left button leaves for MainActivity and closes this screen;
                // otherwise it opens a customer-service chat and this screen stays open.
                if (dataEmpty) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(intent);
                    finish();
                } else {
                    ChatUtils.starServerChat(mContext);
                }
                break;
            case R.id.tv_enter:
                // Mirrors the labels set in getData: empty data opens HMXGDetailActivity without
                // closing this screen, while non-empty data forwards the SeedlingModel to
                // PublishNewCGDBActivity and finishes.
                if (dataEmpty) {
                    startActivity(new Intent(mContext, HMXGDetailActivity.class));
                } else {
                    PublishNewCGDBActivity.startActivity(mContext, model);
                    finish();
                }
                break;
        }
    }

    private void getData() {
        // Both the success and failure callbacks dismiss this dialog, so every completed request
        // closes it.
        showLoadingDialog();
        new HttpRequest<AgencyIndexResponse>()
                .with(getActivity())
                .setApiCode("agency/index")
                .addParam("token", App.getToken())
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .setListener(new HttpRequest.OnNetworkListener<AgencyIndexResponse>() {
                    @Override
                    public void onSuccess(AgencyIndexResponse response) {
                        dismissLoadingDialog();
                        // This local AgencyIndexModel shadows the SeedlingModel field of the same
                        // name, which keeps the value read from the intent. A null model counts
                        // the same as an empty service list.
                        AgencyIndexModel         model = response.getModel();
                        List<HMXGModel> list  = model == null ? null : model.getService_list();
                        dataEmpty = list == null || list.size() == 0;
                        // The banner needs at least one entry; the note image also needs a
                        // non-empty service list, so it stays hidden in the empty state even when
                        // an image URL is sent.
                        if (model != null && model.getBanner() != null && model.getBanner().size() > 0) {
                            bannerView.setBannerModel(model.getBanner());
                            bannerView.setVisibility(View.VISIBLE);
                        } else {
                            bannerView.setVisibility(View.GONE);
                        }
                        if (model != null && !TextUtils.isEmpty(model.getNote_image()) && !dataEmpty) {
                            loadImg(ivAd, model.getNote_image());
                            ivAd.setVisibility(View.VISIBLE);
                        } else {
                            ivAd.setVisibility(View.GONE);
                        }

                        // Swapping labels and visibility here is what gives the two buttons in
                        // onClick their two meanings.
                        if (dataEmpty) {
                            tvCancel.setText("回到首页");
                            tvEnter.setText("了解小哥");
                            tvEmpty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            tvCancel.setText("咨询客服");
                            tvEnter.setText("我要代办");
                            tvEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            // The adapter is given the list only when it has entries; in the empty
                            // case the recycler view is hidden instead.
                            adapter.setList(list);
                        }
                    }

                    @Override
                    public void onFail(String message, AgencyIndexResponse response) {
                        dismissLoadingDialog();
                        // Error display is left to HCUtils with the response object; dataEmpty and
                        // the views keep their previous state.
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new AgencyIndexResponse());

    }
}
