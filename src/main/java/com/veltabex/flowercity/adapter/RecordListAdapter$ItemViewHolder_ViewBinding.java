/*
 * Fills the four text views of a balance-record row into its holder by id and clears them on
 * unbind, which may run only once.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class RecordListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RecordListAdapter.ItemViewHolder target;

  @UiThread
  public RecordListAdapter$ItemViewHolder_ViewBinding(RecordListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A layout missing any of these ids makes the lookup throw when the row is created.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvYue = null;
    target.tvPrice = null;
  }
}
