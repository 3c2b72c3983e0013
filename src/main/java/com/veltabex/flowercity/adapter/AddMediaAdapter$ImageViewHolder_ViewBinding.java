/*
 * Looks up the image row's delete icon, picture and container by id inside the row view, stores
 * them into the image holder, and nulls those fields when unbound. Binding happens once per
 * holder. Unbinding twice throws, because the first call clears the target reference.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class AddMediaAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private AddMediaAdapter.ImageViewHolder target;

  @UiThread
  public AddMediaAdapter$ImageViewHolder_ViewBinding(AddMediaAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row or the view found is not the requested
    // class.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMediaAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivDelete = null;
    target.llData = null;
  }
}
