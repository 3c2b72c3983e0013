/*
 * Shows recently viewed items in four tabs, each backed by a prebuilt fragment in a ViewPager. The
 * "管理" text on the right of the title bar asks the fragment on the current tab to show its edit
 * mode. initView fills two parallel lists of titles and fragments. The pager adapter reads both
 * lists by the same position, and the tab layout is then tied to the pager. onClick relies on each
 * fragment sitting at the index its cast expects.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.ViewHistoryHMXGFragment;
import com.veltabex.flowercity.fragment.ViewHistorySeedlingFragment;
import com.veltabex.flowercity.fragment.ViewHistoryShopFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 近期浏览
 */
public class ViewHistoryActivity extends BaseTitleActivity{

    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles, in the same order as fragmentList, because getPageTitle and getItem use the same
     * position.
     */
    private List<String> listTitle;
    private List<Fragment> fragmentList;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("近期浏览");
        getRightText().setText("管理");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_view_history);
    }

    @Override
    protected void initView() {
        // The capacity of 2 is only an initial size, and each list grows to hold the four entries
        // added below.
        listTitle = new ArrayList<>(2);
        fragmentList = new ArrayList<>(2);

        listTitle.add("供应");
        listTitle.add("求购");
        listTitle.add("店铺");
        listTitle.add("小哥");

        // The first two tabs both use the seedling fragment and differ only by type 0 or 1.
        // setType's result is added as a Fragment, so it must return one.
        fragmentList.add(new ViewHistorySeedlingFragment().setType(0));
        fragmentList.add(new ViewHistorySeedlingFragment().setType(1));
        fragmentList.add(new ViewHistoryShopFragment());
        fragmentList.add(new ViewHistoryHMXGFragment());

        // The adapter hands out the instances already built in fragmentList, so it keeps one fixed
        // set of four pages.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            public CharSequence getPageTitle(int position) {
                // Falls back to the default title when the title list is missing or empty.
                if (listTitle != null && listTitle.size() > 0) {
                    return listTitle.get(position);
                } else {
                    return super.getPageTitle(position);
                }
            }
        });
        // Called after setAdapter, so the tab layout is tied to a pager that already has its pages
        // and titles.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void initListener() {
        // Taps on the right title text reach onClick below.
        getRightText().setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == getRightText()) {
            // Returns unless all four fragments exist, so the casts by index below stay in range.
            if (fragmentList == null || fragmentList.size() < 4) return;
            // Each case's cast must match the class placed at that index in initView. Reordering
            // either one breaks the cast.
            switch (viewPager.getCurrentItem()) {
                case 0:
                    ((ViewHistorySeedlingFragment) fragmentList.get(0)).showEdt();
                    break;
                case 1:
                    ((ViewHistorySeedlingFragment) fragmentList.get(1)).showEdt();
                    break;
                case 2:
                    ((ViewHistoryShopFragment) fragmentList.get(2)).showEdt();
                    break;
                case 3:
                    ((ViewHistoryHMXGFragment) fragmentList.get(3)).showEdt();
                    break;
            }
        }
    }
}
