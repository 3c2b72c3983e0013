/*
 * Binds the views of BrotherServiceOrderActivity's layout into the activity's fields and attaches
 * click handlers for it. The constructor finds each id under a root view and assigns the result to
 * a field of the target. Clickable views also get a listener that forwards to the single
 * target.onClick, and the view is stored here as well. unbind later reverses both steps. It must
 * be called at most once, after the activity's content view has been set, so that every required
 * id can be found.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.OrderHintView;

public class BrotherServiceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private BrotherServiceOrderActivity target;

  /**
   * These keep the clickable views themselves so unbind can detach their listeners after the
   * target's fields have already been nulled.
   */
  private View llGoodsView;
  private View tvOrderNumView;
  private View tvChat1View;
  private View tvPhone1View;
  private View tvChat2View;
  private View tvPhone2View;
  private View tvCancelView;
  private View tvEnterView;
  private View tvRefundView;

  @UiThread
  public BrotherServiceOrderActivity_ViewBinding(BrotherServiceOrderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be inflated or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrotherServiceOrderActivity_ViewBinding(final BrotherServiceOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one call; the quoted description appears only in the
    // exception thrown when the id is absent or the view has another type.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", OrderHintView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerPrice = Utils.findRequiredViewAsType(source, R.id.tv_server_price, "field 'tvServerPrice'", TextView.class);
    target.tvServerSize = Utils.findRequiredViewAsType(source, R.id.tv_server_size, "field 'tvServerSize'", TextView.class);
    // Lookup and cast are split here because the raw view is also needed for the click listener
    // and for the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onClick'");
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    llGoodsView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, which stops
    // one tap from being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method, so the activity must tell the buttons
        // apart by v.getId().
        target.onClick(v);
      }
    });
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum' and method 'onClick'");
    target.tvOrderNum = Utils.castView(view, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    tvOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_1, "field 'tvChat1' and method 'onClick'");
    target.tvChat1 = Utils.castView(view, R.id.tv_chat_1, "field 'tvChat1'", TextView.class);
    tvChat1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_1, "field 'tvPhone1' and method 'onClick'");
    target.tvPhone1 = Utils.castView(view, R.id.tv_phone_1, "field 'tvPhone1'", TextView.class);
    tvPhone1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_2, "field 'tvChat2' and method 'onClick'");
    // tvChat2 and tvPhone2 are cast to LinearLayout, not TextView, so the activity fields and the
    // layout must both use that type or castView throws.
    target.tvChat2 = Utils.castView(view, R.id.tv_chat_2, "field 'tvChat2'", LinearLayout.class);
    tvChat2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_2, "field 'tvPhone2' and method 'onClick'");
    target.tvPhone2 = Utils.castView(view, R.id.tv_phone_2, "field 'tvPhone2'", LinearLayout.class);
    tvPhone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three containers take no clicks, so a plain typed lookup is enough and nothing is kept
    // for unbind.
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_1, "field 'llBottom1'", LinearLayout.class);
    target.llBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_2, "field 'llBottom2'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrotherServiceOrderActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so none of them are used
    // after unbinding.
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
    target.tvTime = null;
    target.tvOrderNum = null;
    target.tvChat1 = null;
    target.tvPhone1 = null;
    target.tvChat2 = null;
    target.tvPhone2 = null;
    target.tvCancel = null;
    target.tvEnter = null;
    target.llBottom1 = null;
    target.llBottom2 = null;
    target.rlBottom = null;
    target.tvRefund = null;

    // Each anonymous listener captures the target, so removing it from its view releases the
    // views' hold on the activity.
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
    tvOrderNumView.setOnClickListener(null);
    tvOrderNumView = null;
    tvChat1View.setOnClickListener(null);
    tvChat1View = null;
    tvPhone1View.setOnClickListener(null);
    tvPhone1View = null;
    tvChat2View.setOnClickListener(null);
    tvChat2View = null;
    tvPhone2View.setOnClickListener(null);
    tvPhone2View = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
  }
}
