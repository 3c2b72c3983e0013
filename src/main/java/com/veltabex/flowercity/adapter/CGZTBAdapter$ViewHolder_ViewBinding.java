/*
 * Fills the seven TextView fields of a CGZTBAdapter.ViewHolder from a row view by id, failing if
 * any view is missing or of another class, and nulls them again in unbind, which throws if called
 * a second time.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class CGZTBAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private CGZTBAdapter.ViewHolder target;

  @UiThread
  public CGZTBAdapter$ViewHolder_ViewBinding(CGZTBAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPz = Utils.findRequiredViewAsType(source, R.id.tv_pz, "field 'tvPz'", TextView.class);
    target.tvDy = Utils.findRequiredViewAsType(source, R.id.tv_dy, "field 'tvDy'", TextView.class);
    target.tvYmd = Utils.findRequiredViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Only the field is bound here; the holder's constructor attaches its click listener.
    target.tvViewMyTb = Utils.findRequiredViewAsType(source, R.id.tv_view_my_tb, "field 'tvViewMyTb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CGZTBAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvNum = null;
    target.tvPz = null;
    target.tvDy = null;
    target.tvYmd = null;
    target.tvTime = null;
    target.tvViewMyTb = null;
  }
}
