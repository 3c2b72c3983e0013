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

/**
 * Binds ScoreActivity's six view fields and attaches a debounced click on tv_withdraw that calls
 * the activity's onClick. unbind nulls the fields and detaches that listener. The one-argument
 * constructor looks views up in the window decor view, so the content view must already be set.
 */
public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  /**
   * Kept so unbind can remove the click listener even after target.tvWithdraw has been nulled.
   */
  private View tvWithdrawView;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Looks the view up once and reuses it both as the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // DebouncingOnClickListener routes the click to doClick, which calls target.onClick.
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
    ScoreActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvWithdraw = null;
    target.toolbarLayout = null;
    target.tabLayout = null;
    target.appBar = null;
    target.viewPager = null;

    // Detaching the listener drops its reference to the activity captured as final target.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
