/*
 * Binds the activity's recyclerView field to the recycler_view view in the given root and clears
 * it in unbind, which throws IllegalStateException if called a second time.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SZCGHKRQActivity_ViewBinding implements Unbinder {
  private SZCGHKRQActivity target;

  @UiThread
  public SZCGHKRQActivity_ViewBinding(SZCGHKRQActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SZCGHKRQActivity_ViewBinding(SZCGHKRQActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SZCGHKRQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
