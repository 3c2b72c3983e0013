/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles. The page count comes
 * from the fragment list alone, and a missing or short title list yields empty titles.
 */
package com.veltabex.flowercity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<String> mTitles;
    private List<Fragment> mNewsFragmentList;

    public FragmentAdapter(FragmentManager fm, List<String> mTitles, List<Fragment> mNewsFragmentList) {
        super(fm);
        this.mTitles = mTitles;
        this.mNewsFragmentList = mNewsFragmentList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the title list, or no title list at all, gives an empty title
        // instead of an index error.
        if (mTitles != null && mTitles.size() > position) {
            return mTitles.get(position);
        } else {
            return "";
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mNewsFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mNewsFragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        if (mNewsFragmentList != null && position < mNewsFragmentList.size()) {
            // Each id comes from the fragment's hashCode, so a page's id follows the fragment
            // instance and not its position.
            return mNewsFragmentList.get(position).hashCode();
        } else {
            return super.getItemId(position);
        }
    }
}
