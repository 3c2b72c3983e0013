/*
 * Wires a MyBuyOrderListAdapter.ViewHolder to the views of its row layout and later releases them.
 * The constructor looks up each id in the given row view and stores it in the matching holder
 * field. It also routes debounced clicks on tv_enter to the holder's no-argument onClick. unbind
 * reverses all of this and may run only once.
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

public class MyBuyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being populated. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyBuyOrderListAdapter.ViewHolder target;

  /**
   * Kept apart from target.tvEnter so that unbind can still detach the click listener after the
   * holder's fields are cleared.
   */
  private View tvEnterView;

  @UiThread
  public MyBuyOrderListAdapter$ViewHolder_ViewBinding(MyBuyOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerPrice = Utils.findRequiredViewAsType(source, R.id.tv_server_price, "field 'tvServerPrice'", TextView.class);
    target.tvServerSize = Utils.findRequiredViewAsType(source, R.id.tv_server_size, "field 'tvServerSize'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // If the layout lacks this id, the required lookup fails at once with an exception that names
    // the field and method in this description, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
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
    MyBuyOrderListAdapter.ViewHolder target = this.target;
    // Once the target is null, the binding has already been released, so a repeated unbind throws
    // here and touches nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStatus = null;
    target.ivImg = null;
    target.tvServerName = null;
    target.tvServerPrice = null;
    target.tvServerSize = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.tvAllPrice = null;
    target.tvEnter = null;

    // Removing the listener drops the anonymous class's captured reference to the holder, which
    // would otherwise stay reachable from the view.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
