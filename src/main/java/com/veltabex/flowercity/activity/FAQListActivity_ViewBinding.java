/*
 * Binds the FAQ list screen's recycler view, found in the given root view (the window decor view
 * by default), into the activity's recyclerView field. unbind clears that field, and a second call
 * throws because target is already null.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class FAQListActivity_ViewBinding implements Unbinder {
  private FAQListActivity target;

  @UiThread
  public FAQListActivity_ViewBinding(FAQListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQListActivity_ViewBinding(FAQListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
