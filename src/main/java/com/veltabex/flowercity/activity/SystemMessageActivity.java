/*
 * Shows system-message lists in a tabbed ViewPager, chosen by the integer "type" extra. initTopBar
 * reads the type and sets the title. initView then builds either a single SystemMessageFragment
 * for types up to 3, or two fragments (types 5 and 4) with a visible tab row. The type field links
 * the two steps, so initView relies on initTopBar having read it first.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.message.SystemMessageFragment;
import com.veltabex.flowercity.widget.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseTitleActivity {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<String> listTitle;
    private List<Fragment> fragmentList;
    private int type;

    /**
     * Callers choose the list with type: 0 to 3 give one page, and 4 or 5 give the two-tab view.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        // The default is the field's current value, 0 on the first read, so a missing extra means
        // type 0.
        type = getIntent().getIntExtra("type", type);
        // Types outside 0 to 5 match no case and leave the title unset.
        switch (type) {
            case 0:
                getTitleText().setText("系统消息");
                break;
            case 1:
                getTitleText().setText("订单消息");
                break;
            case 2:
                getTitleText().setText("热销商品");
                break;
            case 3:
                getTitleText().setText("供求配对");
                break;
            case 4:
            case 5:
                getTitleText().setText("赞、评论");
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_system_message);
    }

    @Override
    protected void initView() {
        listTitle = new ArrayList<>(2);
        fragmentList = new ArrayList<>(2);
        // Types 4 and 5 both open the same two pages, comments (type 5) first and likes (type 4)
        // second. Entering with 4 does not select the second tab.
        if (type > 3) {
            llTitle.setVisibility(View.VISIBLE);
            listTitle.add("评论");
            listTitle.add("赞");
            fragmentList.add(new SystemMessageFragment().setType(5));
            fragmentList.add(new SystemMessageFragment().setType(4));
        } else {
            // A single page needs no tabs, so the row is hidden and the page's title left empty.
            llTitle.setVisibility(View.GONE);
            listTitle.add("");
            fragmentList.add(new SystemMessageFragment().setType(type));
        }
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
                // listTitle and fragmentList are filled in step, so every position has a title.
                if (listTitle != null && listTitle.size() > 0)
                    return listTitle.get(position);
                return super.getPageTitle(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
