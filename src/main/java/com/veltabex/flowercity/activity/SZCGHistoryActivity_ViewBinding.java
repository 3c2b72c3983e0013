/*
 * Binds nine of SZCGHistoryActivity's views from a root view and routes clicks on tv_withdraw,
 * ll_all and ll_sub to the activity's onClick through debouncing listeners. unbind nulls every
 * bound field, then detaches the three listeners, and throws IllegalStateException if called
 * twice.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.IndexTabLayout;

public class SZCGHistoryActivity_ViewBinding implements Unbinder {
  private SZCGHistoryActivity target;

  /**
   * References to the three clickable views, retained so unbind can remove their listeners after
   * the activity's fields are cleared.
   */
  private View tvWithdrawView;
  private View llAllView;
  private View llSubView;

  @UiThread
  public SZCGHistoryActivity_ViewBinding(SZCGHistoryActivity target) {
    // Uses the decor view as the lookup root, which requires the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SZCGHistoryActivity_ViewBinding(final SZCGHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The lookup throws with a message naming both the field and onClick if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap on withdraw starts the
    // repayment screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sub, "field 'llSub' and method 'onClick'");
    target.llSub = Utils.castView(view, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
    llSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SZCGHistoryActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvWithdraw = null;
    target.tvAll = null;
    target.llAll = null;
    target.tvSub = null;
    target.llSub = null;
    target.tabLayout = null;
    target.appBar = null;
    target.viewPager = null;

    // Listeners are removed through the retained references because the activity's own fields were
    // nulled above.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llSubView.setOnClickListener(null);
    llSubView = null;
  }
}
