/*
 * Fills the quote screen's seven view fields from a root view. Each id is looked up inside the
 * source, by default the activity window's decor view, cast to the field's type and stored on the
 * activity. unbind clears them all once; no listeners are attached here, so there is nothing else
 * to remove.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class MyBiddingQuotePriceActivity_ViewBinding implements Unbinder {
  private MyBiddingQuotePriceActivity target;

  @UiThread
  public MyBiddingQuotePriceActivity_ViewBinding(MyBiddingQuotePriceActivity target) {
    // Searches the whole window's decor view, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBiddingQuotePriceActivity_ViewBinding(MyBiddingQuotePriceActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQgsl = Utils.findRequiredViewAsType(source, R.id.tv_qgsl, "field 'tvQgsl'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGgyq = Utils.findRequiredViewAsType(source, R.id.tv_ggyq, "field 'tvGgyq'", TextView.class);
    target.tvYmd = Utils.findRequiredViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvBjNum = Utils.findRequiredViewAsType(source, R.id.tv_bj_num, "field 'tvBjNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBiddingQuotePriceActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvQgsl = null;
    target.tvTime = null;
    target.tvGgyq = null;
    target.tvYmd = null;
    target.recyclerView = null;
    target.tvBjNum = null;
  }
}
