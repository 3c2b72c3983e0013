package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.MyBiddingFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Presents the user's purchase requests as four tabs, each a MyBiddingFragment filtered by one
 * status code. initView builds the fragments and titles in matching order, hands them to a
 * FragmentPagerAdapter and links the tab layout to the pager. An optional select_page extra then
 * picks the starting tab after a short delay.
 */
public class MyBiddingActivity extends BaseTitleActivity {

    /**
     * These are kept as fields, but the pager reads the fragments only from the list built in
     * initView.
     */
    private MyBiddingFragment myQuoteFragment0, myQuoteFragment10, myQuoteFragment1,
            myQuoteFragment20;
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("我的求购");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_bidding);
    }

    @Override
    protected void initView() {

        // Titles and fragments are paired by index, so both lists must be filled in the same
        // order: status 0, 10, 1, 20.
        List<Fragment> fragmentList = new ArrayList<>(2);
        List<String> listTitle = new ArrayList<>(2);
        myQuoteFragment0 = new MyBiddingFragment()
                .setStatus(0);// 待审核
        myQuoteFragment10 = new MyBiddingFragment()
                .setStatus(10);// 已拒绝
        myQuoteFragment1 = new MyBiddingFragment()
                .setStatus(1);// 报价中
        myQuoteFragment20 = new MyBiddingFragment()
                .setStatus(20);// 已结束
        fragmentList.add(myQuoteFragment0);
        fragmentList.add(myQuoteFragment10);
        fragmentList.add(myQuoteFragment1);
        fragmentList.add(myQuoteFragment20);
        listTitle.add("待审核");
        listTitle.add("已拒绝");
        listTitle.add("报价中");
        listTitle.add("已结束");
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
                // Falls back to the adapter's default title only when the title list is empty.
                // With the four titles added above, the list is always used.
                if (listTitle != null && listTitle.size() > 0) {
                    return listTitle.get(position);
                }
                return super.getPageTitle(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        if (getIntent() == null) {
            return;
        }
        // Index of the tab to open, counted from 0 in the order above; for example, 2 opens the
        // status 1 tab.
        final int select_page = getIntent().getIntExtra("select_page", 0);
        // 0 is already the first tab and negative values are ignored, so only a positive index
        // needs the delayed switch.
        if (select_page <= 0) {
            return;
        }
        // The switch runs 100 ms later. Each check below covers the screen or its views being gone
        // by then.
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
                // Out-of-range indexes are dropped: with four pages, 3 selects the last tab and 4
                // or more does nothing.
                if (viewPager.getAdapter().getCount() <= select_page) {
                    return;
                }
                tabLayout.setItem(select_page);
            }
        }, 100L);

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {


    }

}
