/*
 * Binds the two views of a SelectClassGGAdapter row holder to its fields, looking each up by id in
 * the source view. unbind later nulls those fields so the holder no longer refers to them.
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

public class SelectClassGGAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectClassGGAdapter.ViewHolder target;

  @UiThread
  public SelectClassGGAdapter$ViewHolder_ViewBinding(SelectClassGGAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes this lookup fail at once, and the
    // quoted field name appears in that error.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassGGAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.ivSelect = null;
  }
}
