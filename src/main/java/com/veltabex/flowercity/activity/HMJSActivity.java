/*
 * Shows a two-page market screen: a tab strip drives a pager that holds a BDJSFragment and a
 * QGJSFragment, with a banner carousel above them. Header clicks either go back, open
 * HMJSSearchActivity, build a share dialog or open the publish screen. The QGJSFragment is kept in
 * a field because two later steps use it: the search click copies its province, city id and city
 * name into the intent, and every onResume asks it to refresh. Other code can push banner models
 * in through setBanner.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.view.NoScrollViewPager;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.FragmentAdapter;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.fragment.BDJSFragment;
import com.veltabex.flowercity.fragment.QGJSFragment;
import com.veltabex.flowercity.model.BannerModel;
import com.veltabex.flowercity.widget.CarouselTitleView;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HMJSActivity extends BaseActivity implements IndexTabLayout.OnItemClickListener {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;

    @BindView(R.id.edt_content)
    TextView edtContent;

    @BindView(R.id.banner_view)
    CarouselTitleView bannerView;

    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;


    private List<String> listTitle;

    private List<Fragment> fragmentList;
    /**
     * Held apart from fragmentList so that onClick and onResume can reach the second page's
     * fragment directly.
     */
    private QGJSFragment qgjsFragment;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_hmjs);
    }

    @Override
    protected void initView() {

        // Titles and fragments are matched by index. Index 0 is the BDJSFragment and index 1 is
        // the QGJSFragment, which onClick checks with getCurrentItem() == 1.
        listTitle = new ArrayList<>(2);
        fragmentList = new ArrayList<>(2);
        listTitle.add("本地集市");
        listTitle.add("全国集市");
        fragmentList.add(new BDJSFragment());
        qgjsFragment = new QGJSFragment();
        fragmentList.add(qgjsFragment);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), listTitle, fragmentList));
        // Linked only after the adapter is set, so the tab strip can read both page titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnItemClickListener(this);

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_title_left, R.id.edt_content, R.id.iv_share, R.id.iv_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                //左侧标题被点击
                onBackPressed();
                break;
            case R.id.edt_content:
                //搜索框
                Intent intent = new Intent(this, HMJSSearchActivity.class);
                // Location extras go along only while the second page is showing. From page 0 the
                // search screen gets no city name, so its city tab keeps its default title.
                if (viewPager.getCurrentItem() == 1) {
                    intent.putExtra("province_id", qgjsFragment.getProvince_id());
                    intent.putExtra("city_id", qgjsFragment.getCity_id());
                    intent.putExtra("city_name", qgjsFragment.getCity_name());
                }
                // HMJSSearchActivity passes this value to setFirstSelectItem. In that screen,
                // index 2 is the city-scoped HMJSSearchFragment.
                intent.putExtra("page", 2);
                startActivity(intent);
                break;
            case R.id.iv_share:
                //分享
                new ShareDialog(mContext).setType(13);
                break;
            case R.id.iv_publish:
                //发布
                SelectPublishActivity.startActivity(mContext, false);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Both callbacks are required by IndexTabLayout.OnItemClickListener and do nothing extra on a
     * tap or double tap.
     */
    @Override
    public void onItem(int position, int positionOnly) {

    }

    @Override
    public void onDoubleClick(int position) {

    }


    public void setBanner(List<BannerModel> bannerModels) {
        // The unbinder sets bannerView to null, so a call that arrives after unbinding does
        // nothing instead of throwing.
        if (bannerView == null) {
            return;
        }
        bannerView.setBannerModel(bannerModels);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so the second page reloads whenever the
        // user comes back to this screen.
        if (qgjsFragment != null) {
            qgjsFragment.refresh();
        }
    }
}
