/*
 * Binds the consignment-order row's views into BrotherConsignOrderListAdapter.ViewHolder and
 * connects the tv_enter button to the holder's no-argument onClick(). The constructor looks up
 * nine display views and the button by id under the row's root; unbind() nulls those fields,
 * detaches the button's listener and may run only once.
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

public class BrotherConsignOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrotherConsignOrderListAdapter.ViewHolder target;

  /**
   * Holds the tv_enter view so unbind() can remove the click listener set on it.
   */
  private View view2131297544;

  @UiThread
  public BrotherConsignOrderListAdapter$ViewHolder_ViewBinding(final BrotherConsignOrderListAdapter.ViewHolder target,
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
    // findRequiredView is used first so the same view can both be cast into tvEnter and receive
    // the listener below.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view2131297544 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before they reach
    // target.onClick().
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
    BrotherConsignOrderListAdapter.ViewHolder target = this.target;
    // A repeated unbind() throws here, since the first call set target to null.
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

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the holder reachable.
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
  }
}
