/*
 * Shows three pages of BrotherConsignListFragment, built with status 0, 1 and 2 and titled in that
 * order, in a ViewPager linked to IndexTabLayout. The three fragment fields are the handles that
 * refresh(status) and the search button use to reach a page. The adapter's instantiateItem
 * overwrites them with the instances the FragmentManager actually attaches. The right-hand title
 * text opens PublishDFXXActivity, and the search button hands the EditText's text to the fragment
 * of the page currently shown.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.BrotherConsignListFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BrotherConsignListActivity extends BaseTitleActivity {

    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private BrotherConsignListFragment brotherConsignListFragment1;
    private BrotherConsignListFragment brotherConsignListFragment2;
    private BrotherConsignListFragment brotherConsignListFragment3;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("代发信息");
        // The right text doubles as a button; its click is wired in initListener and handled in
        // onClick(View).
        getRightText().setText("代发信息");
        getRightText().setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_brother_consign_list);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        final List<Fragment> fragmentList = new ArrayList<>();
        final List<String> listTitle = new ArrayList<>();
        // Status values 0, 1 and 2 line up with the positions and titles below, and refresh and
        // the search handler rely on the same mapping.
        brotherConsignListFragment1 = new BrotherConsignListFragment().setStatus(0);
        brotherConsignListFragment2 = new BrotherConsignListFragment().setStatus(1);
        brotherConsignListFragment3 = new BrotherConsignListFragment().setStatus(2);

        fragmentList.add(brotherConsignListFragment1);
        fragmentList.add(brotherConsignListFragment2);
        fragmentList.add(brotherConsignListFragment3);

        listTitle.add("待处理");
        listTitle.add("发布中");
        listTitle.add("已下架");

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super returns a fragment the FragmentManager already holds for this position,
                // for example after the activity is recreated, instead of calling getItem. Storing
                // it back keeps the list and fields pointing at the attached instance rather than
                // the unused new one.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                if (position == 0) {
                    brotherConsignListFragment1 = (BrotherConsignListFragment) fragment;
                } else if (position == 1) {
                    brotherConsignListFragment2 = (BrotherConsignListFragment) fragment;
                } else if (position == 2) {
                    brotherConsignListFragment3 = (BrotherConsignListFragment) fragment;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (listTitle != null && listTitle.size() > 0) {
                    // Titles are looked up by position, so listTitle must stay in the same order
                    // as fragmentList.
                    return listTitle.get(position);
                }
                return super.getPageTitle(position);
            }
        };

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        // Routes the right text to onClick(View); tv_search goes instead to the no-argument
        // onClick bound by ButterKnife.
        getRightText().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == getRightText()) {
            startActivity(new Intent(mContext, PublishDFXXActivity.class));
        }
    }

    /**
     * Refreshes only the page for the given status, so refresh(1) reaches the second tab. An
     * unknown status, or a page whose fragment field is null, is ignored.
     */
    public void refresh(int status) {
        if (status == 0) {
            if (brotherConsignListFragment1 != null) {
                brotherConsignListFragment1.refresh();
            }
        } else if (status == 1) {
            if (brotherConsignListFragment2 != null) {
                brotherConsignListFragment2.refresh();
            }
        } else if (status == 2) {
            if (brotherConsignListFragment3 != null) {
                brotherConsignListFragment3.refresh();
            }
        }
    }


    /**
     * Searches only the visible page: with the pager on position 2, only the third fragment gets
     * the text, and the other pages keep what they had. The text is passed untrimmed and may be
     * empty.
     */
    @OnClick(R.id.tv_search)
    public void onClick() {
        int currentItem = viewPager.getCurrentItem();
        String content = edtContent.getText().toString();
        if (currentItem == 0) {
            if (brotherConsignListFragment1 != null) {
                brotherConsignListFragment1.setSearchContext(content);
            }
        } else if (currentItem == 1) {
            if (brotherConsignListFragment2 != null) {
                brotherConsignListFragment2.setSearchContext(content);
            }
        } else if (currentItem == 2) {
            if (brotherConsignListFragment3 != null) {
                brotherConsignListFragment3.setSearchContext(content);
            }
        }
    }
}
