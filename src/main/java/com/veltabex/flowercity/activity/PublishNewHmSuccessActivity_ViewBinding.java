/*
 * Binds tvCancel, tvEnter and llBottom on PublishNewHmSuccessActivity and sends clicks on the
 * first two to its onClick(View), which switches on the view id. The clickable views are also held
 * here so unbind() can remove their listeners after it has nulled the activity fields. unbind()
 * throws if called again.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class PublishNewHmSuccessActivity_ViewBinding implements Unbinder {
  private PublishNewHmSuccessActivity target;

  private View tvCancelView;
  private View tvEnterView;

  @UiThread
  public PublishNewHmSuccessActivity_ViewBinding(PublishNewHmSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishNewHmSuccessActivity_ViewBinding(final PublishNewHmSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // absent or, for castView, if the view is of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debounced listener drops rapid repeat clicks, so a double tap on cancel does not open
    // the dialog or MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // llBottom is bound without a listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a repeated unbind() fail at the null check.
    PublishNewHmSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvEnter = null;
    target.llBottom = null;

    // The listeners capture the activity, so they are removed to stop the views from keeping it
    // reachable and to block clicks after teardown.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
