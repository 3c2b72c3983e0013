/*
 * Shows purchasing-agency orders in five tabs. Each tab is a CGDBOrderListFragment given its own
 * status code. initView builds the fragments and their titles, hands both lists to a
 * FragmentAdapter on the ViewPager, and then attaches the tab layout to that pager.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dorridex.baselib.adapter.FragmentAdapter;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.CGDBOrderListFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购代办订单列表界面
 */

public class CGDBOrderListActivity extends BaseTitleActivity {
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager      viewPager;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("采购代办订单");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_cgdb_order_list);
    }

    @Override
    protected void initView() {
        initFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // The fragment and title lists are paired by index, so the order of these adds must stay
        // in step. For example, the -1 fragment belongs with the first title, "全部".
        fragmentList.add(new CGDBOrderListFragment().setStatus(-1));
        titleList.add("全部");
        fragmentList.add(new CGDBOrderListFragment().setStatus(0));
        titleList.add("待报价");
        fragmentList.add(new CGDBOrderListFragment().setStatus(1));
        titleList.add("已报价");
        fragmentList.add(new CGDBOrderListFragment().setStatus(10));
        titleList.add("已付订金");
        fragmentList.add(new CGDBOrderListFragment().setStatus(40));
        titleList.add("已对接");
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // Runs after setAdapter, so the pager already holds all five pages when the tab layout is
        // attached to it.
        tabLayout.setupWithViewPager(viewPager);
    }
}
