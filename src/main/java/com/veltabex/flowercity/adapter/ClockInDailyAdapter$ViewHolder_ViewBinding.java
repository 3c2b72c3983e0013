/*
 * Binds the date, count and rate text views, the llNoClockIn view and the nested RecyclerView of a
 * ClockInDailyAdapter row to its holder fields. The constructor fails if any of them is missing
 * from the layout. unbind clears all seven fields once and throws if it is called again.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class ClockInDailyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClockInDailyAdapter.ViewHolder target;

  @UiThread
  public ClockInDailyAdapter$ViewHolder_ViewBinding(ClockInDailyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvClassSize = Utils.findRequiredViewAsType(source, R.id.tv_class_size, "field 'tvClassSize'", TextView.class);
    target.tvClockCount = Utils.findRequiredViewAsType(source, R.id.tv_clock_count, "field 'tvClockCount'", TextView.class);
    target.tvClockRate = Utils.findRequiredViewAsType(source, R.id.tv_clock_rate, "field 'tvClockRate'", TextView.class);
    target.tvCommentRate = Utils.findRequiredViewAsType(source, R.id.tv_comment_rate, "field 'tvCommentRate'", TextView.class);
    // Looked up as a plain View with no cast, which matches the holder field's View type.
    target.llNoClockIn = Utils.findRequiredView(source, R.id.ll_no_clock_in, "field 'llNoClockIn'");
    // Kept typed as a RecyclerView so the holder can give it its own layout manager and adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInDailyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvClassSize = null;
    target.tvClockCount = null;
    target.tvClockRate = null;
    target.tvCommentRate = null;
    target.llNoClockIn = null;
    target.recyclerView = null;
  }
}
