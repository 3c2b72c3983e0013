/*
 * Binds SelectTopicActivity's recyclerView field to the recycler_view view and clears it again on
 * unbind. By default the view is looked up under the activity's decor view.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SelectTopicActivity_ViewBinding implements Unbinder {
  private SelectTopicActivity target;

  @UiThread
  public SelectTopicActivity_ViewBinding(SelectTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTopicActivity_ViewBinding(SelectTopicActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTopicActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call. The field is cleared
    // after that, so the activity no longer holds the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
