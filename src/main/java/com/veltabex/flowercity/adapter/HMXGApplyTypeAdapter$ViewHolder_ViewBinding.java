/*
 * Binds tvClassName and ivSelect of HMXGApplyTypeAdapter.ViewHolder to their views by id and sets
 * them to null on unbind. A second unbind throws, because the first one clears the holder
 * reference.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class HMXGApplyTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HMXGApplyTypeAdapter.ViewHolder target;

  @UiThread
  public HMXGApplyTypeAdapter$ViewHolder_ViewBinding(HMXGApplyTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if the id is missing or the view has another type.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HMXGApplyTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.ivSelect = null;
  }
}
