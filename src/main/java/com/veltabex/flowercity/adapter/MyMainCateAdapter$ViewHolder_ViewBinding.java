/*
 * Connects a MyMainCateAdapter.ViewHolder to its name text and delete icon. The constructor
 * resolves both required ids in the row view and sends debounced clicks on iv_delete to the
 * holder's onClick. unbind clears both fields and the listener, and throws if called a second
 * time.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class MyMainCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMainCateAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the listener from the delete icon after the holder's field has
   * been set to null.
   */
  private View ivDeleteView;

  @UiThread
  public MyMainCateAdapter$ViewHolder_ViewBinding(MyMainCateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMainCateAdapter.ViewHolder target = this.target;
    // A null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivDelete = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
