/*
 * Shows two KeepAccountFragment pages in a ViewPager under an IndexTabLayout, one for type 0 and
 * one for type 1. initView fills a title list and a fragment list side by side, hands them to a
 * FragmentPagerAdapter and links the tabs to the pager. The activity itself loads no data.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.KeepAccountFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账工具
 */

public class KeepAccountActivity extends BaseTitleActivity {

    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<String> listTitle;
    private List<Fragment> fragmentList;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("记账工具");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_keep_account);
    }

    @Override
    protected void initView() {
        listTitle = new ArrayList<>(2);
        fragmentList = new ArrayList<>(2);

        listTitle.add("发货单");
        listTitle.add("收货单");
        // Type 0 pairs with the first title and type 1 with the second; setType returns the
        // fragment, so each is created and added in one expression.
        fragmentList.add(new KeepAccountFragment().setType(0));
        fragmentList.add(new KeepAccountFragment().setType(1));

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
                // Both lists are filled in initView before the adapter is set, so the title lookup
                // uses the same index as the fragment.
                if (listTitle != null && listTitle.size() > 0) {
                    return listTitle.get(position);
                }
                return super.getPageTitle(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
