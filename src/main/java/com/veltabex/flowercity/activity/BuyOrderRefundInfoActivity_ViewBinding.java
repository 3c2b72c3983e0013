/*
 * Connects a BuyOrderRefundInfoActivity to its layout views. The constructors look up five views
 * by id and store them in the activity's fields. Clicks on the description and enter views go to
 * the activity's onClick through debouncing listeners. unbind reverses all of this and may run
 * only once per binding.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class BuyOrderRefundInfoActivity_ViewBinding implements Unbinder {
  private BuyOrderRefundInfoActivity target;

  private View tvDescView;

  private View tvEnterView;

  @UiThread
  public BuyOrderRefundInfoActivity_ViewBinding(BuyOrderRefundInfoActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderRefundInfoActivity_ViewBinding(final BuyOrderRefundInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", TextView.class);
    // Both clickable views are kept in this class's own fields as well, so unbind can still detach
    // their listeners after the activity's fields are cleared.
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onClick'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", TextView.class);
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
    BuyOrderRefundInfoActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of working on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.edtPrice = null;
    target.tvDesc = null;
    target.edtContent = null;
    target.tvEnter = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
