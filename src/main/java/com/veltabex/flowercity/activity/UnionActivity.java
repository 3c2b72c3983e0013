/*
 * Shows three fixed pages in a tabbed ViewPager: the policy fragment, the activity list fragment
 * and the shop list fragment. The fragments and their tab titles are built once in initView. After
 * that they are held only by the anonymous FragmentPagerAdapter, which reads them by position.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.UnionActivityListFragment;
import com.veltabex.flowercity.fragment.UnionPolicyFragment;
import com.veltabex.flowercity.fragment.UnionShopListFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购联盟
 */
public class UnionActivity extends BaseTitleActivity {

    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("采购联盟");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_union);
    }

    @Override
    protected void initView() {
        // Both lists are local and captured by the adapter. Their orders must match, since
        // position i of fragmentList takes its title from position i of listTitle.
        List<String> listTitle = new ArrayList<>(3);
        List<Fragment> fragmentList = new ArrayList<>(3);
        UnionPolicyFragment policyFragment = new UnionPolicyFragment();
        UnionActivityListFragment fragment = new UnionActivityListFragment();
        UnionShopListFragment shopListFragment = new UnionShopListFragment();
        fragmentList.add(policyFragment);
        fragmentList.add(fragment);
        fragmentList.add(shopListFragment);
        listTitle.add("联盟政策");
        listTitle.add("联盟活动");
        listTitle.add("联盟成员");
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for a
        // position yet, and reuses the existing one otherwise.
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
                // These checks always pass here, because both lists are filled with three entries
                // just above.
                if (listTitle != null && listTitle.size() > 0)
                    return listTitle.get(position);
                return super.getPageTitle(position);
            }
        });
        // Tabs are created from the adapter's page titles, so they appear in list order.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
