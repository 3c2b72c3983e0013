/*
 * Binds the tag and name text views of a CityPickerAdapter plain row to its holder fields and
 * clears them again in unbind. unbind may run only once.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class CityPickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityPickerAdapter.ViewHolder target;

  @UiThread
  public CityPickerAdapter$ViewHolder_ViewBinding(CityPickerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvClassTag = Utils.findRequiredViewAsType(source, R.id.tv_class_tag, "field 'tvClassTag'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickerAdapter.ViewHolder target = this.target;
    // Target is nulled on the first unbind, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassTag = null;
    target.tvClassName = null;
  }
}
