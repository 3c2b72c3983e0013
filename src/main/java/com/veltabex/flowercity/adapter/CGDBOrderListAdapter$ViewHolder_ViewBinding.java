/*
 * Wires a CGDBOrderListAdapter.ViewHolder to the views of one order row. The constructor looks up
 * nine views by id and stores them in the holder's fields. It gives four of them click listeners,
 * and every listener forwards to the holder's onClick. Those four views are also kept here so that
 * unbind can detach their listeners. unbind works once: it clears the holder's fields and the kept
 * views, and a second call throws.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class CGDBOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private CGDBOrderListAdapter.ViewHolder target;

  /**
   * The clickable views, kept only so unbind can remove their listeners after the holder's fields
   * are nulled.
   */
  private View kefuView;
  private View cancelView;
  private View payView;
  private View infoView;

  @UiThread
  public CGDBOrderListAdapter$ViewHolder_ViewBinding(final CGDBOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the row view or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llAllImg = Utils.findRequiredViewAsType(source, R.id.ll_all_img, "field 'llAllImg'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    // Each clickable view is looked up once, cast into the holder's field, remembered here, then
    // given a listener that calls target.onClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onClick'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    kefuView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    infoView = view;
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
    CGDBOrderListAdapter.ViewHolder target = this.target;
    // Checking and nulling target first makes a repeated unbind fail immediately instead of
    // clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvStatus = null;
    target.llAllImg = null;
    target.tvTime = null;
    target.tvPayPrice = null;
    target.tvKefu = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvInfo = null;

    // The listeners capture target, so detaching them drops the views' references back to the
    // holder.
    kefuView.setOnClickListener(null);
    kefuView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
