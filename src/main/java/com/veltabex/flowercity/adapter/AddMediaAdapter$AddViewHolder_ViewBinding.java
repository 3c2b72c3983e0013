/*
 * Fills the add-button row holder's view fields by looking up required child views of the row by
 * id, each cast to its widget class, and clears them again on unbind. The constructor must run
 * before the holder's fields are used. Unbind can be called only once, because it drops the target
 * reference before clearing the fields.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class AddMediaAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private AddMediaAdapter.AddViewHolder target;

  @UiThread
  public AddMediaAdapter$AddViewHolder_ViewBinding(AddMediaAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", ImageView.class);
    target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tvMedia'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMediaAdapter.AddViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
    target.tvMedia = null;
    target.tvCount = null;
    target.llData = null;
  }
}
