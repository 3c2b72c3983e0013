/*
 * Binds SelectZCTypeActivity's rvType to the rv_type view and nulls it on unbind. The view is
 * looked up under the decor view unless another root is given.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class SelectZCTypeActivity_ViewBinding implements Unbinder {
  private SelectZCTypeActivity target;

  @UiThread
  public SelectZCTypeActivity_ViewBinding(SelectZCTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectZCTypeActivity_ViewBinding(SelectZCTypeActivity target, View source) {
    this.target = target;

    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectZCTypeActivity target = this.target;
    // A repeat unbind throws; target is cleared first so that this check catches the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
  }
}
