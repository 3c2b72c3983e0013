/*
 * Stand-in for zhpan BannerViewPager's ViewHolder (banner widget, not served by Maven Central):
 * names the layout of a banner page and fills it. Written from the app's use.
 */
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {

    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
