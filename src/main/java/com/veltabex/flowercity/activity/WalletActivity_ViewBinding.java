/*
 * Binds WalletActivity's view fields to views found by id under a root view, using the window's
 * decor view when only the activity is given. It also sends taps on the withdraw text to the
 * activity's onClick through a debouncing listener. unbind undoes this once: it nulls each field,
 * detaches the click listener and clears its own target, so calling it a second time throws
 * IllegalStateException.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.IndexTabLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Holds the clickable view so unbind can remove its listener.
   */
  private View view2131297824;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // The decor view spans the whole window, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, so a
    // layout without these ids fails at bind time.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view2131297824 = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap starts
    // WithdrawActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // Clearing target first lets a repeated unbind fail loudly instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvWithdraw = null;
    target.toolbarLayout = null;
    target.tabLayout = null;
    target.appBar = null;
    target.viewPager = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds target.
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
  }
}
