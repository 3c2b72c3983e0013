/*
 * Finds the recycler view by id, in the window's decor view or in a given source view, and stores
 * it in the activity's field. unbind clears that field and throws if it is called a second time.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class BrotherGoodsListActivity_ViewBinding implements Unbinder {
  private BrotherGoodsListActivity target;

  @UiThread
  public BrotherGoodsListActivity_ViewBinding(BrotherGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrotherGoodsListActivity_ViewBinding(BrotherGoodsListActivity target, View source) {
    this.target = target;

    // The view must exist in the layout and be an XRecyclerView, or the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrotherGoodsListActivity target = this.target;
    // Clearing target on the first call is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
