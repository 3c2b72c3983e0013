/*
 * Binds the recycler_view id in MyVideoListActivity's layout to the activity's recyclerView field,
 * and clears that field again in unbind. target is set to null on the first unbind, so a second
 * call throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class MyVideoListActivity_ViewBinding implements Unbinder {
  private MyVideoListActivity target;

  @UiThread
  public MyVideoListActivity_ViewBinding(MyVideoListActivity target) {
    // Uses the window's decor view as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoListActivity_ViewBinding(MyVideoListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoListActivity target = this.target;
    // A second unbind fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
