/*
 * Attaches a MyMainCateSelectAdapter.ViewHolder to its name text and selection icon, both required
 * views of the row. No click listener is set here, because the holder registers its own row click.
 * unbind sets both fields to null and throws on a second call.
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

public class MyMainCateSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the binding was released.
   */
  private MyMainCateSelectAdapter.ViewHolder target;

  @UiThread
  public MyMainCateSelectAdapter$ViewHolder_ViewBinding(MyMainCateSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMainCateSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelect = null;
  }
}
