/*
 * Connects HMJSActivity's annotated view fields to the views in its layout and sends clicks from
 * four views to target.onClick, each through a debouncing listener. Each clickable view is also
 * stored in a field of its own, so unbind can later detach its listener even when the activity has
 * no field for it. unbind undoes the work in the opposite direction: it clears the activity's view
 * fields, removes the listeners and marks the binding as used.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.baselib.view.NoScrollViewPager;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.CarouselTitleView;
import com.veltabex.flowercity.widget.IndexTabLayout;

public class HMJSActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HMJSActivity target;

  private View tvTitleLeftView;

  private View edtContentView;

  private View ivShareView;

  private View ivPublishView;

  @UiThread
  public HMJSActivity_ViewBinding(HMJSActivity target) {
    // Starts from the window's decor view so lookups can find any view in the content. It
    // therefore needs setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HMJSActivity_ViewBinding(final HMJSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    tvTitleLeftView = view;
    // The debouncing wrapper drops taps that come in rapid succession, so a quick double tap
    // cannot, for example, start the search screen twice.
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
    // These four views get only a field and no click handler. findRequiredViewAsType does the
    // lookup and the type check in one call.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", CarouselTitleView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // The activity has no field for the share and publish icons, so ivShareView and ivPublishView
    // are the only references unbind can use to remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onClick'");
    ivPublishView = view;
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
    HMJSActivity target = this.target;
    // A second unbind fails at this point, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields set to null the activity no longer holds views; HMJSActivity.setBanner
    // relies on this through its null check.
    target.tvTitleLeft = null;
    target.edtContent = null;
    target.bannerView = null;
    target.tabLayout = null;
    target.appBar = null;
    target.viewPager = null;

    // Clearing the listeners stops the views from keeping the binding, and through it the
    // activity, alive.
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    edtContentView.setOnClickListener(null);
    edtContentView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivPublishView.setOnClickListener(null);
    ivPublishView = null;
  }
}
