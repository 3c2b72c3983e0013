/*
 * Shows service orders in tabs, one list fragment per order status, with a tab layout linked to a
 * view pager. The boolean extra "isMy" is read when the view is set up and is passed to every
 * fragment. It also chooses the second tab: status 1 when true, status 0 when false. Both variants
 * share the all, 10 and 40 tabs.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dorridex.baselib.adapter.FragmentAdapter;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.BrotherServiceOrderListFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 兄弟服务订单列表
 */
public class BrotherServiceOrderListActivity extends BaseTitleActivity {

    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Defaults to false when the intent lacks the extra.
     */
    private boolean isMy = false;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("服务订单");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_brother_service_order_list);
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // Read before initFragment, because each fragment is given the flag when it is
            // created.
            isMy = getIntent().getBooleanExtra("isMy", false);
        }
        initFragment();
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Fragments and titles are parallel lists, so page i shows titles[i]; status -1 is the
        // unfiltered tab. With isMy true the statuses are -1, 1, 10, 40, otherwise -1, 0, 10, 40.
        fragments.add(new BrotherServiceOrderListFragment().setStatus(-1).setMy(isMy));
        titles.add("全部");
        if (isMy) {
            fragments.add(new BrotherServiceOrderListFragment().setStatus(1).setMy(isMy));
            titles.add("待付款");
        } else {
            fragments.add(new BrotherServiceOrderListFragment().setStatus(0).setMy(isMy));
            titles.add("待确认");
        }
        fragments.add(new BrotherServiceOrderListFragment().setStatus(10).setMy(isMy));
        titles.add("待服务");
        fragments.add(new BrotherServiceOrderListFragment().setStatus(40).setMy(isMy));
        titles.add("待评价");

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // Called after setAdapter, so the tab layout is linked to a pager that already has its
        // pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

}
