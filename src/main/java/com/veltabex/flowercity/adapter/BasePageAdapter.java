/*
 * Serves a fixed list of BasePage objects to a ViewPager, using each page's root view both as the
 * displayed view and as the key object the pager tracks. Tab titles come from either an array or a
 * list, whichever the chosen constructor supplied.
 */
package com.veltabex.flowercity.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.veltabex.flowercity.activity.BasePage;

import java.util.List;

/**
 * BasePageAdapter
 */

public class BasePageAdapter extends PagerAdapter {

    private List<BasePage> pageList;
    private String[] tabTitle;
    private List<String> tabTitles;

    public BasePageAdapter(List<BasePage> pageList) {
        this.pageList = pageList;
    }

    public BasePageAdapter(List<BasePage> pageList, String[] tabTitle) {
        this.pageList = pageList;
        this.tabTitle = tabTitle;
    }

    public BasePageAdapter(List<BasePage> pageList, List<String> tabTitles) {
        this.pageList = pageList;
        this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same root view is added and returned, which is why isViewFromObject can compare by
        // identity and destroyItem can cast the key back to View.
        container.addView(pageList.get(position).getRootView());
        return pageList.get(position).getRootView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tabTitle != null && position < tabTitle.length)
            return tabTitle[position];
        else if (tabTitles != null && position < tabTitles.size())
            return tabTitles.get(position);
        // Falls back to PagerAdapter's default, which returns null, when neither title source
        // covers the position.
        return super.getPageTitle(position);
    }
}
