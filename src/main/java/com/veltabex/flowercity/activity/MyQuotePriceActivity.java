/*
 * Shows four tabs in a ViewPager, in this order: three MyQuotePriceFragment lists built with
 * status 0, 1 and 10, plus one MyCGZTBFragment placed third. The fragments and titles are made
 * once in initView and served by an anonymous FragmentPagerAdapter, and the tab strip is linked to
 * the pager afterwards. No listeners or data loading are set up here.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.MyCGZTBFragment;
import com.veltabex.flowercity.fragment.MyQuotePriceFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报价
 */

public class MyQuotePriceActivity extends BaseTitleActivity {

    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MyQuotePriceFragment myQuotePriceFragment1;
    private MyQuotePriceFragment myQuotePriceFragment2;
    private MyCGZTBFragment myCGZTBFragment;
    private MyQuotePriceFragment myQuotePriceFragment3;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("我的报价");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_quote_price);
    }

    @Override
    protected void initView() {
        // The capacity of 2 is only a starting size; the list grows to hold four fragments.
        List<Fragment> fragmentList = new ArrayList<>(2);
        final List<String> listTitle = new ArrayList<>(2);

        // Page order pairs with the titles by index: status 0 is "待报价", status 1 is "已报价",
        // MyCGZTBFragment is "已投标" and status 10 is "已错过".
        myQuotePriceFragment1 = new MyQuotePriceFragment().setStatus(0);
        myQuotePriceFragment2 = new MyQuotePriceFragment().setStatus(1);
        myCGZTBFragment = new MyCGZTBFragment();
        myQuotePriceFragment3 = new MyQuotePriceFragment().setStatus(10);

        fragmentList.add(myQuotePriceFragment1);
        fragmentList.add(myQuotePriceFragment2);
        fragmentList.add(myCGZTBFragment);
        fragmentList.add(myQuotePriceFragment3);

        listTitle.add("待报价");
        listTitle.add("已报价");
        listTitle.add("已投标");
        listTitle.add("已错过");

        // getItem returns the prebuilt instances, so the tab position comes only from the order in
        // which fragments were added to fragmentList.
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
                // The titles list always has four entries here, so the fallback to the default
                // title is reached only if the list is emptied.
                if (listTitle != null && listTitle.size() > 0) {
                    return listTitle.get(position);
                }
                return super.getPageTitle(position);
            }
        });
        // Called after setAdapter so the pager already has its adapter and page titles when it is
        // linked.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }


}
