/*
 * Connects MyCGZTBOrderActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the activity's field, and attaches the goods-row click handler; unbind later clears
 * all of them. It must run after the activity's content view is set, because every lookup is
 * required and throws when the view is absent.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class MyCGZTBOrderActivity_ViewBinding implements Unbinder {
  private MyCGZTBOrderActivity target;

  /**
   * Kept only so unbind can detach the click listener from the goods row.
   */
  private View llGoodsView;

  @UiThread
  public MyCGZTBOrderActivity_ViewBinding(MyCGZTBOrderActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCGZTBOrderActivity_ViewBinding(final MyCGZTBOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPz = Utils.findRequiredViewAsType(source, R.id.tv_pz, "field 'tvPz'", TextView.class);
    target.tvDy = Utils.findRequiredViewAsType(source, R.id.tv_dy, "field 'tvDy'", TextView.class);
    target.tvYmd = Utils.findRequiredViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvGoodsZk = Utils.findRequiredViewAsType(source, R.id.tv_goods_zk, "field 'tvGoodsZk'", TextView.class);
    target.tvYfPrice = Utils.findRequiredViewAsType(source, R.id.tv_yf_price, "field 'tvYfPrice'", TextView.class);
    target.tvYfZk = Utils.findRequiredViewAsType(source, R.id.tv_yf_zk, "field 'tvYfZk'", TextView.class);
    target.tvOtherPrice = Utils.findRequiredViewAsType(source, R.id.tv_other_price, "field 'tvOtherPrice'", TextView.class);
    target.tvOtherZk = Utils.findRequiredViewAsType(source, R.id.tv_other_zk, "field 'tvOtherZk'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvEndPrice = Utils.findRequiredViewAsType(source, R.id.tv_end_price, "field 'tvEndPrice'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onClick'");
    llGoodsView = view;
    // The debouncing listener drops clicks that arrive too soon after one is handled, so a quick
    // double tap opens the detail screen once.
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
    MyCGZTBOrderActivity target = this.target;
    // A second unbind throws instead of quietly working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvNum = null;
    target.tvPz = null;
    target.tvDy = null;
    target.tvYmd = null;
    target.tvTime = null;
    target.llItem = null;
    target.tvAllPrice = null;
    target.tvGoodsZk = null;
    target.tvYfPrice = null;
    target.tvYfZk = null;
    target.tvOtherPrice = null;
    target.tvOtherZk = null;
    target.tvContent = null;
    target.tvEndPrice = null;
    target.tvEnter = null;

    // Detaching the listener removes the view's reference back to the activity.
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
  }
}
