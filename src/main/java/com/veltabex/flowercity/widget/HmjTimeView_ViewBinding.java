/*
 * Connects HmjTimeView's four countdown text views to its fields. The constructor finds each view
 * by id in the source view and casts it to TextView. unbind clears those fields and the target, so
 * the text views can no longer be reached through this binder.
 */
package com.veltabex.flowercity.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class HmjTimeView_ViewBinding implements Unbinder {
  private HmjTimeView target;

  @UiThread
  public HmjTimeView_ViewBinding(HmjTimeView target) {
    // Uses the target itself as the source, matching HmjTimeView, which inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public HmjTimeView_ViewBinding(HmjTimeView target, View source) {
    this.target = target;

    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HmjTimeView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvD = null;
    target.tvH = null;
    target.tvM = null;
    target.tvS = null;
  }
}
