/*
 * Stand-in for zhpan BannerViewPager's HolderCreator (banner widget, not served by Maven Central):
 * makes the ViewHolder of each banner page. Written from the app's callers only.
 */
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {

    VH createViewHolder();
}
