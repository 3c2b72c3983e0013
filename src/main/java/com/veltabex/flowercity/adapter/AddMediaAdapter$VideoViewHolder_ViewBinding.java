/*
 * Wires the video row holder's duration text, thumbnail, delete icon and container from the row
 * view by id, and releases all four references on unbind. The target field acts as the bound flag:
 * while it is non-null the fields are set. Once unbind nulls it, any further unbind throws.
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

public class AddMediaAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private AddMediaAdapter.VideoViewHolder target;

  @UiThread
  public AddMediaAdapter$VideoViewHolder_ViewBinding(AddMediaAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // The ids iv_img, iv_delete and ll_data are the same ones looked up for the image row, so both
    // row layouts must define them.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMediaAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivImg = null;
    target.ivDelete = null;
    target.llData = null;
  }
}
