/*
 * Binds the two views of a SelectClassGYPLAdapter row holder to its fields by id from the source
 * view. unbind clears them again, so a holder's views are released once the binding ends.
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

public class SelectClassGYPLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectClassGYPLAdapter.ViewHolder target;

  @UiThread
  public SelectClassGYPLAdapter$ViewHolder_ViewBinding(SelectClassGYPLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails immediately if the layout lacks this id or holds another view type, naming
    // the field in the error.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassGYPLAdapter.ViewHolder target = this.target;
    // Clearing twice throws, because target is set to null on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.ivSelect = null;
  }
}
