/*
 * Shows recent chat contacts on two tabs, each holding a ChatHistoryFragment in a pager that the
 * tab layout follows. Type 0 lists contacts the user reached and type 1 lists contacts who reached
 * the user. setTabLayoutText lets other code rewrite a tab label with a count.
 */
package com.veltabex.flowercity.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.ChatHistoryFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryActivity extends BaseTitleActivity {
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<String> listTitle;
    private List<Fragment> fragmentList;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("最近联系");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_chat_history);
    }

    @Override
    protected void initView() {
        listTitle = new ArrayList<>(2);
        fragmentList = new ArrayList<>(2);
        listTitle.add("我联系的");
        listTitle.add("联系我的");

        // Each fragment's type equals its tab position, which setTabLayoutText relies on when it
        // picks the tab to relabel.
        fragmentList.add(new ChatHistoryFragment().setType(0));
        fragmentList.add(new ChatHistoryFragment().setType(1));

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
                // Titles come from listTitle by position, so listTitle and fragmentList must stay
                // the same length and in the same order.
                if (listTitle != null && listTitle.size() > 0)
                    return listTitle.get(position);
                return super.getPageTitle(position);
            }
        });
        // The tabs are created from the adapter's page titles, so this call must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * For example, type 1 with size 3 sets tab 1 to "联系我的（3）". Any type other than 0 gets the
     * second label text.
     */
    public void setTabLayoutText(int type, int size) {
        // Returns quietly if the tab layout is not yet bound.
        if (tabLayout == null) return;
        String str = type == 0 ? "我联系的" : "联系我的";
        tabLayout.setTextBuyItem(type, str + "（" + size + "）");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
