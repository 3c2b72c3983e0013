/*
 * Connects the fields of HMJAdapter.ViewHolder to the views inside one item layout, and later lets
 * them go. The constructor looks up each view by id under the given root and casts it to the
 * field's type. unbind clears the holder reference and then every field, so each instance serves
 * one bind and one unbind.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.RadiusImageView;
import com.veltabex.flowercity.widget.HmjTimeView;

public class HMJAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HMJAdapter.ViewHolder target;

  @UiThread
  public HMJAdapter$ViewHolder_ViewBinding(HMJAdapter.ViewHolder target, View source) {
    // Lets unbind reach the holder, and also marks whether the bindings are still live.
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view has
    // another type, so the item layout must contain all eight ids.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RadiusImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKzsj = Utils.findRequiredViewAsType(source, R.id.tv_kzsj, "field 'tvKzsj'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBmsj = Utils.findRequiredViewAsType(source, R.id.tv_bmsj, "field 'tvBmsj'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", HmjTimeView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.llEnter = Utils.findRequiredViewAsType(source, R.id.ll_enter, "field 'llEnter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HMJAdapter.ViewHolder target = this.target;
    // A second call ends here, because the first call already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvKzsj = null;
    target.tvNum = null;
    target.tvBmsj = null;
    target.timeView = null;
    target.tvEnter = null;
    target.llEnter = null;
  }
}
