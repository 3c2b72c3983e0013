/*
 * Binds the address row's seven TextView fields of AddressAdapter.ViewHolder to views found by id
 * under the item's root view, and unbind() releases them again. The constructor must run before
 * the holder touches its fields, and unbind() may be called only once.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView, so the row layout must contain all seven ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDefaultTag = Utils.findRequiredViewAsType(source, R.id.tv_default_tag, "field 'tvDefaultTag'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvEdt = Utils.findRequiredViewAsType(source, R.id.tv_edt, "field 'tvEdt'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // A second unbind() throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDefaultTag = null;
    target.tvDefault = null;
    target.tvEdt = null;
    target.tvDelete = null;
  }
}
