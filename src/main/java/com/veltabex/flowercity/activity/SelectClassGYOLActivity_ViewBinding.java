/*
 * Finds the hint text and the recycler view in the activity's layout and stores them on the
 * activity's fields, then clears those fields again in unbind.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SelectClassGYOLActivity_ViewBinding implements Unbinder {
  private SelectClassGYOLActivity target;

  @UiThread
  public SelectClassGYOLActivity_ViewBinding(SelectClassGYOLActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClassGYOLActivity_ViewBinding(SelectClassGYOLActivity target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassGYOLActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.recyclerView = null;
  }
}
