/*
 * Fills the base title activity's hooks: a back action and title in the top bar, a layout, and a
 * pager of two SearchFragment pages with a tab strip that can open on a page chosen by the intent.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.FragmentAdapter;
import com.veltabex.flowercity.fragment.SearchFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 求购大厅：苗木求购和资材求购两页，每页可筛选。extra "page" 选开始的页（默认 0）。
 */
public class QGActivity extends BaseTitleActivity {

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("求购大厅");
    }

    @Override
    protected void initLayout() {
        // initView finds view_pager and tab_layout by id, so this layout must contain both.
        setContentView(R.layout.activity_my_quote_price);
    }

    @Override
    protected void initView() {
        // Titles and fragments are parallel lists, so each page must add one entry to each, in the
        // same order.
        List<Fragment> fragmentList = new ArrayList<>(2);
        List<String> listTitle = new ArrayList<>(2);
        fragmentList.add(new SearchFragment().setType(1).setCate_type(0));
        listTitle.add("苗木求购");
        fragmentList.add(new SearchFragment().setType(1).setCate_type(1));
        listTitle.add("资材求购");

        ViewPager viewPager = findViewById(R.id.view_pager);
        IndexTabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), listTitle, fragmentList));
        int page = getIntent().getIntExtra("page", 0);
        // With two pages, only page 1 passes the test. For example, page 3 fails page < 2 and is
        // ignored, as are 0 and negatives, which leaves the tab layout's default selection.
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
