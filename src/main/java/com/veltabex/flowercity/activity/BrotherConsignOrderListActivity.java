/*
 * Shows consignment or supply orders, chosen by isBrother, in four swipeable tabs. Each tab holds
 * a BrotherConsignOrderListFragment filtered by a status code. initFragment passes isBrother to
 * each fragment, so it depends on initTopBar having read the flag from the intent first.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dorridex.baselib.adapter.FragmentAdapter;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.BrotherConsignOrderListFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BrotherConsignOrderListActivity extends BaseTitleActivity{
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private boolean isBrother = false;

    public static void startActivity( Context context, boolean isBrother){
        Intent intent = new Intent(context, BrotherConsignOrderListActivity.class);
        intent.putExtra("isBrother", isBrother);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_brother_consign_order_list);
    }

    @Override
    protected void initTopBar() {
        // The flag also sets the title, "代销订单" for consignment or "供应订单" for supply.
        if(getIntent() != null){
            isBrother = getIntent().getBooleanExtra("isBrother", isBrother);
        }
        initBack();
        getTitleText().setText(isBrother ? "代销订单":"供应订单");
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

    /**
     * Fragments and titles are added in step, and the adapter pairs them by index. A new tab has
     * to extend both lists at the same position.
     */
    private void initFragment(){
        List<Fragment> fragments = new ArrayList<>();
        List<String> strings = new ArrayList<>();

        // The status -1 goes with the "全部" (all) tab; 0, 10 and 40 go with the pending
        // confirmation, pending shipment and pending review tabs.
        fragments.add(new BrotherConsignOrderListFragment().setStatus(isBrother, -1));
        strings.add("全部");
        fragments.add(new BrotherConsignOrderListFragment().setStatus(isBrother, 0));
        strings.add("待确认");
        fragments.add(new BrotherConsignOrderListFragment().setStatus(isBrother, 10));
        strings.add("待发货");
        fragments.add(new BrotherConsignOrderListFragment().setStatus(isBrother, 40));
        strings.add("待评价");

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),strings,fragments);
        viewPager.setAdapter(fragmentAdapter);
        // The adapter is set first, so the tab layout can build its tabs from the adapter's
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
