/*
 * Callback contract for pager setup completion, page release and page selection, the latter two
 * carrying a direction flag.
 */
package com.veltabex.flowercity.model.interfaces;

public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(boolean isNext, int pos);

    void onPageSelected(int pos, boolean isNext);
}
