package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.IndexTabLayout;

/**
 * Wires SalesPriceActivity's eight annotated view fields from a root view and nulls them again on
 * unbind. The one-argument constructor binds against the activity's window decor view, so it needs
 * setContentView to have run first. No listeners are attached here.
 */
public class SalesPriceActivity_ViewBinding implements Unbinder {
  private SalesPriceActivity target;

  @UiThread
  public SalesPriceActivity_ViewBinding(SalesPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesPriceActivity_ViewBinding(SalesPriceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given type; the
    // quoted field name appears in that error message.
    target.tvYzz = Utils.findRequiredViewAsType(source, R.id.tv_yzz, "field 'tvYzz'", TextView.class);
    target.tvPkz = Utils.findRequiredViewAsType(source, R.id.tv_pkz, "field 'tvPkz'", TextView.class);
    target.tvJyz = Utils.findRequiredViewAsType(source, R.id.tv_jyz, "field 'tvJyz'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesPriceActivity target = this.target;
    // A second unbind call is rejected because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails fast instead of touching the
    // activity again.
    this.target = null;

    target.tvYzz = null;
    target.tvPkz = null;
    target.tvJyz = null;
    target.tvHint = null;
    target.toolbarLayout = null;
    target.tabLayout = null;
    target.appBar = null;
    target.viewPager = null;
  }
}
