/*
 * Wires MySeedlingFragment's annotated fields to views found in a given root view, and routes taps
 * on tv_top and tv_refresh to the fragment's onClick through debouncing listeners. The constructor
 * fills the four fields and keeps the two clickable views so unbind can detach their listeners.
 * unbind then nulls every bound field and may run only once.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class MySeedlingFragment_ViewBinding implements Unbinder {
  private MySeedlingFragment target;

  private View tvTopView;
  private View tvRefreshView;

  @UiThread
  public MySeedlingFragment_ViewBinding(final MySeedlingFragment target, View source) {
    this.target = target;

    View view;
    // These required lookups throw if the layout lacks the id or the view has a different type, so
    // the layout must keep these ids and types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onClick'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llEdt gets only a field reference and no click binding.
    target.llEdt = Utils.findRequiredViewAsType(source, R.id.ll_edt, "field 'llEdt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySeedlingFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTop = null;
    target.tvRefresh = null;
    target.llEdt = null;

    // The listeners are removed from the views kept by this binding, since the fragment fields are
    // already null at this point.
    tvTopView.setOnClickListener(null);
    tvTopView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
