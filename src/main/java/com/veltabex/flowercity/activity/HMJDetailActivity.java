/*
 * Shows the details of one expo record chosen by an integer id: a header image carousel inside a
 * collapsing app bar, with a vertical list of areas below it. startActivity passes the id as the
 * "id" extra. initData reads it and calls getData, which posts the token and expo_id to
 * "expo/detail". On success the model's areas go to the list adapter and its images go to the
 * carousel. An app bar offset listener fades the title background in as the header collapses.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.HMJDetailAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ExpoModel;
import com.veltabex.flowercity.response.ExpoDetailResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.widget.CarouselTitleView;

/**
 * 花木节详情
 */
public class HMJDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.carousel_title_view)
    CarouselTitleView carouselTitleView;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_title_bg)
    View viewTitleBg;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Expo id from the launching intent, sent as expo_id in the detail request; 0 when the "id"
     * extra is missing.
     */
    private int hmj_id;
    private HMJDetailAdapter adapter;

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, HMJDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        // When the status bar can be made translucent, content draws beneath it, so its color is
        // set to 0 and its height is recorded for padding the title bar.
        boolean success = StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        int statusHeight = 0;
        if (success) {
            StatusBarUtils.setStatusBarColor(getWindow(), 0, false);
            statusHeight = CommonUtils.getStatusBarHeight(this);
        }
        setContentView(R.layout.activity_hmj_detail);
        // Grows both the overlay title row and the toolbar from 45dp to 45dp plus the status bar
        // height so their content sits below the status bar, e.g. 135px + 72px = 207px when 45dp
        // converts to 135px.
        if (statusHeight > 0 && tvTitleLeft.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = rlTitle.getLayoutParams();
            lp.height = CommonUtils.dip2px(mContext, 45) + statusHeight;
            rlTitle.setLayoutParams(lp);

            // The cast assumes the toolbar's parent in activity_hmj_detail is a FrameLayout; any
            // other parent type throws ClassCastException here.
            FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
            lps.height = statusHeight + CommonUtils.dip2px(mContext, 45);
            toolbar.setLayoutParams(lps);
        }
    }

    @Override
    protected void initView() {
        adapter = new HMJDetailAdapter(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        appBar.addOnOffsetChangedListener((appBarLayout, i) -> {
            int total = appBarLayout.getTotalScrollRange();
            // i runs from 0 when fully expanded to minus the total scroll range when collapsed, so
            // alpha goes from 0 to 1; e.g. total 600 and i -300 give 0.5. The float cast keeps
            // integer division from rounding every partial value down to 0.
            float alpha = (float) Math.abs(i) / total;
            viewTitleBg.setAlpha(alpha);
        });
    }

    @Override
    protected void initData() {
        hmj_id = getIntent().getIntExtra("id", 0);
        getData();
    }

    @OnClick(R.id.tv_title_left)
    public void onClick() {
        onBackPressed();
    }


    private void getData() {
        showLoadingDialog();
        new HttpRequest<ExpoDetailResponse>()
                .addParam("token", App.getToken())
                .addParam("expo_id", hmj_id)
                .with(getActivity())
                .setApiCode("expo/detail")
                .setListener(new HttpRequest.OnNetworkListener<ExpoDetailResponse>() {

                    @Override
                    public void onSuccess(ExpoDetailResponse response) {
                        dismissLoadingDialog();
                        ExpoModel model = response.getModel();
                        // A response without a model leaves the list and carousel as they were;
                        // the loading dialog has already been dismissed.
                        if (model == null) {
                            return;
                        }
                        HCUtils.refreshListForPage(null, adapter, model.getArea(), 0, 10);
                        // Guards against a response that arrives after unbinding has nulled the
                        // bound fields.
                        if (carouselTitleView != null)
                            carouselTitleView.setData(model.getExpo_images());

                    }

                    @Override
                    public void onFail(String error, ExpoDetailResponse response) {
                        dismissLoadingDialog();
                        HCUtils.refreshFail(null, 0, mContext, response);
                    }
                })
                .start(new ExpoDetailResponse());
    }
}
