/*
 * Binds the views of MyServiceOrderActivity's layout into the activity's fields and sends clicks
 * on seven of them to the activity's single onClick method. The constructor finds each id under
 * the source view, casts it to the field's type and stores it on the target. For each clickable
 * view it also keeps the raw View in a field of this class, so unbind can detach that view's
 * listener later. unbind may run only once after construction; a second call throws because target
 * has already been cleared. All binding work is marked to run on the UI thread.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.OrderHintView;

public class MyServiceOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MyServiceOrderActivity target;

  /**
   * These seven fields hold the clickable views so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View llGoodsView;
  private View tvRefundView;
  private View tvOrderNumView;
  private View ivChatView;
  private View ivPhoneView;
  private View tvBottomLeftView;
  private View tvBottomRightView;

  @UiThread
  public MyServiceOrderActivity_ViewBinding(MyServiceOrderActivity target) {
    // Binding against the window's decor view lets every lookup reach any id inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceOrderActivity_ViewBinding(final MyServiceOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused by each clickable lookup before the view is cast and stored.
    View view;
    // In Butter Knife, findRequiredViewAsType throws with a message naming the field when the id
    // is missing or the view has the wrong class, so a layout mismatch shows up at bind time
    // instead of as a null field later.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", OrderHintView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerPrice = Utils.findRequiredViewAsType(source, R.id.tv_server_price, "field 'tvServerPrice'", TextView.class);
    target.tvServerSize = Utils.findRequiredViewAsType(source, R.id.tv_server_size, "field 'tvServerSize'", TextView.class);
    // The description names both the field and the method, so an error message points at both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onClick'");
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    // Kept in this class rather than read back from target, because unbind nulls target.llGoods
    // before it removes the listener.
    llGoodsView = view;
    // All seven clickable views share target.onClick, so that method must tell them apart by view
    // id; the debouncing listener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum' and method 'onClick'");
    target.tvOrderNum = Utils.castView(view, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    tvOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onClick'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast step is needed.
    target.bottomViewLine = Utils.findRequiredView(source, R.id.bottom_view_line, "field 'bottomViewLine'");
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onClick'");
    target.tvBottomLeft = Utils.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    tvBottomLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onClick'");
    target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    tvBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBottom is bound without a listener, unlike the clickable bottom views before it.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the activity's fields are
    // nulled.
    MyServiceOrderActivity target = this.target;
    // Guards against a second unbind; target is only null after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvHint = null;
    target.tvName = null;
    target.ivImg = null;
    target.tvServerName = null;
    target.tvServerPrice = null;
    target.tvServerSize = null;
    target.llGoods = null;
    target.tvMemo = null;
    target.tvAllPrice = null;
    target.tvRefund = null;
    target.tvTime = null;
    target.tvOrderNum = null;
    target.ivChat = null;
    target.bottomViewLine = null;
    target.ivPhone = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.llBottom = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // activity reachable.
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    tvOrderNumView.setOnClickListener(null);
    tvOrderNumView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvBottomLeftView.setOnClickListener(null);
    tvBottomLeftView = null;
    tvBottomRightView.setOnClickListener(null);
    tvBottomRightView = null;
  }
}
