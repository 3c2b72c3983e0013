/*
 * Connects ImageListFragment's title background, tab layout and view pager to their views by id.
 * unbind sets those fields back to null and throws if it is called a second time.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorridex.baselib.view.NoScrollViewPager;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.IndexTabLayout;

public class ImageListFragment_ViewBinding implements Unbinder {
  private ImageListFragment target;

  @UiThread
  public ImageListFragment_ViewBinding(ImageListFragment target, View source) {
    this.target = target;

    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListFragment target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBg = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
