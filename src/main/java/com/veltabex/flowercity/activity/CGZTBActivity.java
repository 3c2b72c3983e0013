/*
 * Hosts two tabs built from the same CGZTBFragment class, which differ only in the type passed to
 * setType: 0 for the first tab and 1 for the second. A ViewPager pages them, taking its titles
 * from a parallel list, and setupWithViewPager links it to IndexTabLayout. The title bar's right
 * image opens a ShareDialog with type 14.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.fragment.CGZTBFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购招投标
 */

public class CGZTBActivity extends BaseTitleActivity {

    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private CGZTBFragment hmcg;//花木采购
    private CGZTBFragment zccg;//资材采购

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("采购招投标");
        getRightImg().setImageResource(R.drawable.img_119);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_cgztb);
    }

    @Override
    protected void initView() {
        // fragmentList and listTitle are parallel, so index i of listTitle titles index i of
        // fragmentList; new tabs must be added to both in the same order.
        final List<Fragment> fragmentList = new ArrayList<>(2);
        final List<String> listTitle = new ArrayList<>(2);
        hmcg = new CGZTBFragment().setType(0);
        fragmentList.add(hmcg);
        listTitle.add("花木采购");
        zccg = new CGZTBFragment().setType(1);
        fragmentList.add(zccg);
        listTitle.add("资材采购");
        // The anonymous adapter captures the final local lists. getCount follows fragmentList, so
        // each position given to getPageTitle is valid for listTitle only while both lists hold
        // the same number of entries.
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
                if (listTitle != null && listTitle.size() > 0) {
                    return listTitle.get(position);
                } else {
                    return super.getPageTitle(position);
                }
            }
        });

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        // Registers the activity itself as the listener, so the click arrives in the onClick
        // override below.
        getRightImg().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first, and the share dialog is built only when the
        // clicked view is the right image.
        super.onClick(v);
        if (v == getRightImg()) {
            new ShareDialog(this).setType(14);
        }
    }

    @Override
    protected void initData() {

    }
}
