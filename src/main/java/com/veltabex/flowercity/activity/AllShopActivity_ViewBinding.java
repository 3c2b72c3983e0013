/*
 * Connects the shop screen's fields to views in its layout and routes clicks on the back title,
 * search box and share icon to the activity's onClick. Each clickable view is kept in its own
 * field so unbind can detach its listener after nulling the activity's fields. unbind may run only
 * once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.CarouselTitleView;
import com.veltabex.flowercity.widget.IndexTabLayout;

public class AllShopActivity_ViewBinding implements Unbinder {
  private AllShopActivity target;

  private View tvTitleLeftView;

  private View edtContentView;

  private View ivShareView;

  @UiThread
  public AllShopActivity_ViewBinding(AllShopActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllShopActivity_ViewBinding(final AllShopActivity target, View source) {
    this.target = target;

    View view;
    // Click targets are looked up as plain views, cast separately for the field, and given
    // debouncing listeners that forward to onClick.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    tvTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_content, "field 'edtContent' and method 'onClick'");
    target.edtContent = Utils.castView(view, R.id.edt_content, "field 'edtContent'", TextView.class);
    edtContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", CarouselTitleView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The share icon has a listener but no activity field, so only the saved view reference tracks
    // it.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllShopActivity target = this.target;
    // A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.edtContent = null;
    target.bannerView = null;
    target.tabLayout = null;
    target.appBar = null;
    target.viewPager = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    edtContentView.setOnClickListener(null);
    edtContentView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
