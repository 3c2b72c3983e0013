/*
 * Binds the two text fields of SelectClassAdapter.ViewHolder, the tag and the class name, to views
 * found by id under source. unbind detaches the holder and nulls both fields. A missing id throws
 * during construction, and a second unbind throws because target is already cleared.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class SelectClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectClassAdapter.ViewHolder target;

  @UiThread
  public SelectClassAdapter$ViewHolder_ViewBinding(SelectClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvClassTag = Utils.findRequiredViewAsType(source, R.id.tv_class_tag, "field 'tvClassTag'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassTag = null;
    target.tvClassName = null;
  }
}
