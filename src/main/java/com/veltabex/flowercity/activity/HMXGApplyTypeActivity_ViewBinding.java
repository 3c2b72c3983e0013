/*
 * Binds the service-type screen's RecyclerView and confirm text to an HMXGApplyTypeActivity and
 * forwards taps on the text to its no-argument onClick(). unbind() can run once: it nulls both
 * fields and removes the listener, so the view no longer holds the activity.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class HMXGApplyTypeActivity_ViewBinding implements Unbinder {
  private HMXGApplyTypeActivity target;

  private View tvEnterView;

  @UiThread
  public HMXGApplyTypeActivity_ViewBinding(HMXGApplyTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HMXGApplyTypeActivity_ViewBinding(final HMXGApplyTypeActivity target, View source) {
    this.target = target;

    View view;
    // The list only needs its field, so it is found and typed in one call and gets no listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick() takes no argument, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HMXGApplyTypeActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEnter = null;

    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
