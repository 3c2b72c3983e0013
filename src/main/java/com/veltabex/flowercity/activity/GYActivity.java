/*
 * Sets up a three-tab view pager. The first two tabs are SearchFragment with types -1 and 0 and
 * share the info_id extra; the third is HMJSSearchFragment, which gets no info_id. All setup
 * happens in initView, and initListener and initData are left empty.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.FragmentAdapter;
import com.veltabex.flowercity.fragment.HMJSSearchFragment;
import com.veltabex.flowercity.fragment.SearchFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应大厅：全部、商城店铺、苗农三页供应信息，每页可筛选。
 * extra "page" 选开始的页（默认 1，商城店铺）；extra "info_id"（String）按该条信息找同类供应，
 * 从苗农信息点“购买”时传入。
 */
public class GYActivity extends BaseTitleActivity {

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("供应大厅");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_quote_price);
    }

    @Override
    protected void initView() {
        // Null when the extra is absent, and passed on to both search fragments unchanged.
        String info_id = getIntent().getStringExtra("info_id");
        List<Fragment> fragmentList = new ArrayList<>(3);
        List<String> listTitle = new ArrayList<>(3);
        fragmentList.add(new SearchFragment().setType(-1).setInfo_id(info_id));
        listTitle.add("全部");
        fragmentList.add(new SearchFragment().setType(0).setInfo_id(info_id));
        listTitle.add("商城店铺");
        fragmentList.add(new HMJSSearchFragment());
        listTitle.add("苗农");

        ViewPager viewPager = findViewById(R.id.view_pager);
        IndexTabLayout tabLayout = findViewById(R.id.tab_layout);
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), listTitle, fragmentList));
        int page = getIntent().getIntExtra("page", 1);
        // Only 1 or 2 reach setFirstSelectItem. A page of 0, a negative page, or 3 and above skips
        // the call, leaving the tab layout on its own starting tab. The default of 1 selects the
        // second tab.
        if (page > 0 && page < fragmentList.size()) tabLayout.setFirstSelectItem(page);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }
}
