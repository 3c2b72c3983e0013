/*
 * Binds the three views of a SendTestPaperAdapter row holder to its fields by id from the source
 * view. unbind then nulls them, so the holder releases the views when the binding is cleared.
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

public class SendTestPaperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SendTestPaperAdapter.ViewHolder target;

  @UiThread
  public SendTestPaperAdapter$ViewHolder_ViewBinding(SendTestPaperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding here with an error naming the field.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_class_room, "field 'tvClassRoom'", TextView.class);
    target.tvAllUser = Utils.findRequiredViewAsType(source, R.id.tv_all_user, "field 'tvAllUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTestPaperAdapter.ViewHolder target = this.target;
    // A null target means the binding was already cleared, so calling unbind twice throws instead
    // of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvClassRoom = null;
    target.tvAllUser = null;
  }
}
