/*
 * Shows a shop listing screen with a banner and two tabs, a local-shop fragment and a
 * nationwide-shop fragment, paged by a view pager. BaseActivity's onCreate calls initLayout and
 * then initView, so the bound views exist when the pager and tab layout are wired. The search box
 * opens a search screen and passes region extras from the nationwide fragment when that tab is
 * selected. Each resume refreshes that fragment.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.FragmentAdapter;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.fragment.BDShopFragment;
import com.veltabex.flowercity.fragment.QGShopFragment;
import com.veltabex.flowercity.model.BannerModel;
import com.veltabex.flowercity.widget.CarouselTitleView;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AllShopActivity extends BaseActivity implements IndexTabLayout.OnItemClickListener {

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
    ViewPager viewPager;
    private List<Fragment> fragmentList;
    private List<String> listTitle;
    private QGShopFragment qgShopFragment;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_all_shop);
    }

    @Override
    protected void initView() {
        // Titles and fragments are parallel lists: index 0 is the local tab and index 1 the
        // nationwide tab, and the adapter pairs them by position.
        listTitle = new ArrayList<>(2);
        fragmentList = new ArrayList<>(2);
        listTitle.add("本地店铺");
        listTitle.add("全国店铺");
        fragmentList.add(new BDShopFragment());
        qgShopFragment = new QGShopFragment();
        fragmentList.add(qgShopFragment);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), listTitle, fragmentList));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnItemClickListener(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_title_left, R.id.edt_content, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                onBackPressed();
                break;
            case R.id.edt_content:
                Intent intent = new Intent(this, HMJSSearchActivity.class);
                // Current item 1 is the nationwide tab, the only case that carries province id,
                // city id and city name; from tab 0 the search screen gets only the page extra.
                if (viewPager.getCurrentItem() == 1) {
                    intent.putExtra("province_id", qgShopFragment.getProvince_id());
                    intent.putExtra("city_id", qgShopFragment.getCity_id());
                    intent.putExtra("city_name", qgShopFragment.getCity_name());
                }
                intent.putExtra("page", 1);
                startActivity(intent);
                break;
            case R.id.iv_share://分享
                new ShareDialog(mContext).setType(15);
                break;
        }
    }

    @Override
    public void onItem(int position, int subPosition) {

    }

    @Override
    public void onDoubleClick(int position) {

    }

    /**
     * Callers may invoke this while the banner field is still null; the list is then dropped
     * without effect.
     */
    public void setBanner(List<BannerModel> list) {
        if (bannerView == null) {
            return;
        }
        bannerView.setBannerModel(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the nationwide list
        // reloads each time the screen comes back to the foreground.
        if (qgShopFragment != null) {
            qgShopFragment.refresh();
        }
    }
}
