/*
 * Shows six tabs, each a MySeedlingFragment filtered by one status value, and links them to the
 * tab strip. The right title button opens SelectPublishActivity. An optional "select_page" intent
 * extra chooses the starting tab after a short delay. refresh(index) lets other code reload one
 * list, chosen by its status value rather than by its tab position, and only for status values 0
 * to 3.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.MySeedlingFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的供应
 */
public class MySeedlingActivity extends BaseTitleActivity {

    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The fields are named after the status each fragment was given, not its tab position;
     * seedlingFragment0 is the second tab.
     */
    private MySeedlingFragment seedlingFragment0;
    private MySeedlingFragment seedlingFragment1;
    private MySeedlingFragment seedlingFragment2;
    private MySeedlingFragment seedlingFragment3;
    private MySeedlingFragment seedlingFragment10;
    private MySeedlingFragment seedlingFragment20;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("我的供应");
        getRightText().setText("发布供应");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_seedling);
    }

    @Override
    protected void initView() {
        // The capacity of 2 is only a starting size; both lists grow to six entries.
        List<Fragment> fragmentList = new ArrayList<>(2);
        final List<String> listTitle = new ArrayList<>(2);

        // The creation order does not matter; the add calls below fix the tab order.
        seedlingFragment1 = new MySeedlingFragment().setStatus(1);
        seedlingFragment0 = new MySeedlingFragment().setStatus(0);
        seedlingFragment3 = new MySeedlingFragment().setStatus(3);
        seedlingFragment10 = new MySeedlingFragment().setStatus(10);
        seedlingFragment20 = new MySeedlingFragment().setStatus(20);
        seedlingFragment2 = new MySeedlingFragment().setStatus(2);

        // Tab positions map as follows: 0 is status 1 "发布中", 1 is status 0 "待审核", 2 is status 3
        // "推广中", 3 is status 10 "已拒绝", 4 is status 20 "已过期" and 5 is status 2 "已下架".
        fragmentList.add(seedlingFragment1);
        fragmentList.add(seedlingFragment0);
        fragmentList.add(seedlingFragment3);
        fragmentList.add(seedlingFragment10);
        fragmentList.add(seedlingFragment20);
        fragmentList.add(seedlingFragment2);
        listTitle.add("发布中");
        listTitle.add("待审核");
        listTitle.add("推广中");
        listTitle.add("已拒绝");
        listTitle.add("已过期");
        listTitle.add("已下架");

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
                if (listTitle != null && listTitle.size() > 0) {
                    return listTitle.get(position);
                }
                return super.getPageTitle(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        // Only positive values act, since a missing extra or 0 leaves the pager on its first tab
        // anyway.
        if (getIntent() != null && getIntent().getIntExtra("select_page", 0) > 0) {
            final int select_page = getIntent().getIntExtra("select_page", 0);
            // Runs 100 ms later, so each reference is checked again in case the activity or its
            // views are gone by then.
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mContext == null) {
                        return;
                    }
                    if (viewPager == null) {
                        return;
                    }
                    if (tabLayout == null) {
                        return;
                    }
                    if (viewPager.getAdapter() == null) {
                        return;
                    }
                    // An out-of-range page is ignored; with six pages, select_page 6 returns here,
                    // while 5 selects the "已下架" tab.
                    if (viewPager.getAdapter().getCount() <= select_page) {
                        return;
                    }
                    tabLayout.setItem(select_page);
                }
            }, 100);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Clicks go to this activity's onClick, which first passes them to the base class.
        getRightText().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == getRightText()) {
            SelectPublishActivity.startActivity(mContext, false);
        }
    }

    /**
     * 按状态值刷新对应列表
     */
    public void refresh(int index) {
        // index is a status value: refresh(1) reloads the first tab, refresh(0) the second. Values
        // 10, 20 or any other value outside 0 to 3 do nothing, and a null fragment before initView
        // runs is skipped.
        if (index == 0) {
            if (seedlingFragment0 != null) {
                seedlingFragment0.refresh();
            }
        } else if (index == 1) {
            if (seedlingFragment1 != null) {
                seedlingFragment1.refresh();
            }
        } else if (index == 2) {
            if (seedlingFragment2 != null) {
                seedlingFragment2.refresh();
            }
        } else if (index == 3) {
            if (seedlingFragment3 != null) {
                seedlingFragment3.refresh();
            }
        }
    }


}
