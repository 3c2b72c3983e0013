/*
 * Wires the refund-application activity to its layout. Each annotated field is looked up by id and
 * cast, tv_desc and tv_enter get debouncing click listeners that forward to the activity's
 * onClick, and unbind clears all of it.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class BuyOrderApplyRefundActivity_ViewBinding implements Unbinder {
  private BuyOrderApplyRefundActivity target;

  private View tvDescView;
  private View tvEnterView;

  @UiThread
  public BuyOrderApplyRefundActivity_ViewBinding(BuyOrderApplyRefundActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderApplyRefundActivity_ViewBinding(final BuyOrderApplyRefundActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
    // One lookup serves both the field and the click listener, and the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onClick'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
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
    BuyOrderApplyRefundActivity target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPrice = null;
    target.tvDesc = null;
    target.edtContent = null;
    target.tvEnter = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
