/*
 * Shows the buyer's purchase orders as five swipeable tabs, each a list fragment filtered by one
 * status code, with the tab titles matched to the fragments by index.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dorridex.baselib.adapter.FragmentAdapter;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.MyBuyOrderListFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderListActivity extends BaseTitleActivity {
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("采购订单");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_buy_order_list);

    }

    @Override
    protected void initView() {
        initFragment();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private void initFragment(){
        List<Fragment> fragments=new ArrayList<>();
        List<String> titles=new ArrayList<>();
        // The titles and fragments lists are paired by position, so a new tab needs an entry in
        // each at the same index; -1 backs the "all" tab, and the other codes back the pending
        // payment, shipping, receipt and review tabs.
        fragments.add(new MyBuyOrderListFragment().setStatus(-1));
        titles.add("全部");
        fragments.add(new MyBuyOrderListFragment().setStatus(0));
        titles.add("待付款");
        fragments.add(new MyBuyOrderListFragment().setStatus(10));
        titles.add("待发货");
        fragments.add(new MyBuyOrderListFragment().setStatus(20));
        titles.add("待收货");
        fragments.add(new MyBuyOrderListFragment().setStatus(40));
        titles.add("待评价");
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
