/*
 * Hosts two tabs of HMJFragment in a ViewPager under a collapsing app bar with a transparent
 * status bar. initView builds the title and fragment lists in matching order and links the tab
 * layout to the pager. initListener fades the title background in as the app bar collapses.
 * initLayout extends the title bar and toolbar by the status-bar height when the bar could be made
 * translucent. setBanner passes banner data to the carousel view when that view is bound.
 */
package com.veltabex.flowercity.activity;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.HMJFragment;
import com.veltabex.flowercity.model.BannerModel;
import com.veltabex.flowercity.widget.CarouselTitleView;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HMJActivity extends BaseActivity {

    @BindView(R.id.carousel_title_view)
    CarouselTitleView carouselTitleView;
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_title_bg)
    View viewTitleBg;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @Override
    protected void initView() {
        // Titles and fragments share indexes, so the title at position i labels the fragment at
        // position i; type 1 is paired with "开展中" and type 0 with "未开展".
        listTitle = new ArrayList<>(2);
        fragmentList = new ArrayList<>(2);
        listTitle.add("开展中");
        listTitle.add("未开展");
        fragmentList.add(new HMJFragment().setType(1));
        fragmentList.add(new HMJFragment().setType(0));

        // getItem returns the fragments built above instead of creating new ones, so each tab
        // keeps its own instance.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Falls back to the default title only when no titles were set.
                if (listTitle == null || (listTitle.size() <= 0)) {
                    return super.getPageTitle(position);
                }
                return listTitle.get(position);
            }
        });
        // The tabs take their labels from getPageTitle and follow the pager's current page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Example: with a total scroll range of 300 px and an offset of -150, alpha is 0.5;
            // fully collapsed (offset -300) gives 1, so the background is opaque.
            float scale = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
            viewTitleBg.setAlpha(scale);
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_title_left)
    public void onClick() {
        onBackPressed();
    }

    private List<String> listTitle;
    private List<Fragment> fragmentList;
    private List<BannerModel> banner;

    /**
     * The list is stored, and the carousel is updated only if its view is already bound.
     */
    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
        if (carouselTitleView != null) {
            carouselTitleView.setBannerModel(banner);
        }
    }

    @Override
    protected void initLayout() {
        // The status-bar height is added only when the window was actually made translucent;
        // otherwise statusBarHeight stays 0 and the title keeps its layout height.
        boolean setStatusBarColor = StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        int statusBarHeight = 0;
        if (setStatusBarColor) {
            StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
            statusBarHeight = CommonUtils.getStatusBarHeight(this);
        }
        setContentView(R.layout.activity_hmj);
        if (statusBarHeight > 0) {
            if (rlTitle.getLayoutParams() != null) {
                ViewGroup.LayoutParams layoutParams = rlTitle.getLayoutParams();
                // Example: if 45 dp converts to 90 px and the status bar is 48 px, the title bar
                // becomes 138 px, so its content sits below the status bar.
                layoutParams.height = CommonUtils.dip2px(mContext, 45) + statusBarHeight;
                rlTitle.setLayoutParams(layoutParams);

                // The cast assumes the toolbar's parent lays it out with FrameLayout parameters;
                // it is given the same height as the title bar.
                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
                params2.height = statusBarHeight + CommonUtils.dip2px(mContext, 45);
                toolbar.setLayoutParams(params2);
            }
        }
    }
}
