/*
 * Connects the views of CGDBOrderInfoItemsActivity's layout to that activity's fields and sends
 * clicks on tv_share and tv_price_info to its onClick method. The constructor looks up every
 * required view and checks its type. It keeps the two clickable views so unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class CGDBOrderInfoItemsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a repeated unbind is detected.
   */
  private CGDBOrderInfoItemsActivity target;

  /**
   * viewSource holds tv_share and viewSource1 holds tv_price_info. Each is kept only so unbind can
   * remove its click listener.
   */
  private View viewSource;

  private View viewSource1;

  /**
   * Looks views up from the window's decor view, so the activity's content view must be set first.
   */
  @UiThread
  public CGDBOrderInfoItemsActivity_ViewBinding(CGDBOrderInfoItemsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CGDBOrderInfoItemsActivity_ViewBinding(final CGDBOrderInfoItemsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if tab_layout is missing or is not a TableLayout. The quoted text becomes part of the
    // error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TableLayout.class);
    target.tvXiaoji = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji, "field 'tvXiaoji'", TextView.class);
    target.tvAllTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_total_price, "field 'tvAllTotalPrice'", TextView.class);
    target.tvPostFee = Utils.findRequiredViewAsType(source, R.id.tv_post_fee, "field 'tvPostFee'", TextView.class);
    target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tv_other_fee, "field 'tvOtherFee'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // tv_share is looked up untyped first, so the same view can be kept for the listener and also
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewSource = view;
    // Clicks are debounced and forwarded to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_info, "field 'tvPriceInfo' and method 'onClick'");
    target.tvPriceInfo = Utils.castView(view, R.id.tv_price_info, "field 'tvPriceInfo'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CGDBOrderInfoItemsActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvXiaoji = null;
    target.tvAllTotalPrice = null;
    target.tvPostFee = null;
    target.tvOtherFee = null;
    target.tvDiscount = null;
    target.tvCommission = null;
    target.tvOrderTotal = null;
    target.tvPayPrice = null;
    target.llPrice = null;
    target.tvShare = null;
    target.tvPriceInfo = null;

    // The listeners are removed through the kept references because the activity's own fields were
    // already nulled above.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
