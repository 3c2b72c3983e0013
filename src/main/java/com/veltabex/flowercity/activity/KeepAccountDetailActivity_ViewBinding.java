/*
 * Binds KeepAccountDetailActivity's annotated fields to views found under a root view, and routes
 * taps on the delete and edit views to the activity's onClick. The constructor looks up each view
 * by id and type, and stores the two clickable views so that their listeners can be removed later.
 * unbind reverses all of it, clearing every bound field and detaching both listeners. It may run
 * only once per binding.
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

public class KeepAccountDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and used there to detect a second unbind.
   */
  private KeepAccountDetailActivity target;

  /**
   * Holds the edit view so that unbind can remove its click listener.
   */
  private View view2131297532;

  /**
   * Holds the delete view so that unbind can remove its click listener.
   */
  private View view2131297509;

  @UiThread
  public KeepAccountDetailActivity_ViewBinding(KeepAccountDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeepAccountDetailActivity_ViewBinding(final KeepAccountDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is of a different type; the quoted
    // text names the field in that error.
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.edtUnitName = Utils.findRequiredViewAsType(source, R.id.edt_unit_name, "field 'edtUnitName'", TextView.class);
    target.edtContacts = Utils.findRequiredViewAsType(source, R.id.edt_contacts, "field 'edtContacts'", TextView.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.edtDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.edt_delivery_info, "field 'edtDeliveryInfo'", TextView.class);
    target.edtPostFee = Utils.findRequiredViewAsType(source, R.id.edt_post_fee, "field 'edtPostFee'", TextView.class);
    target.edtOtherFee = Utils.findRequiredViewAsType(source, R.id.edt_other_fee, "field 'edtOtherFee'", TextView.class);
    target.edtOtherFeeDesc = Utils.findRequiredViewAsType(source, R.id.edt_other_fee_desc, "field 'edtOtherFeeDesc'", TextView.class);
    target.edtPaymentDesc = Utils.findRequiredViewAsType(source, R.id.edt_payment_desc, "field 'edtPaymentDesc'", TextView.class);
    target.edtMemo = Utils.findRequiredViewAsType(source, R.id.edt_memo, "field 'edtMemo'", TextView.class);
    target.tvUnitName1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_name_1, "field 'tvUnitName1'", TextView.class);
    target.tvUnitName2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_name_2, "field 'tvUnitName2'", TextView.class);
    // Views that take clicks are looked up untyped and then cast, which keeps the raw view for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131297509 = view;
    // The debouncing listener drops a quick repeated tap, so one double tap does not start two
    // delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edt, "field 'tvEdt' and method 'onClick'");
    target.tvEdt = Utils.castView(view, R.id.tv_edt, "field 'tvEdt'", TextView.class);
    view2131297532 = view;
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
    KeepAccountDetailActivity target = this.target;
    // A second call throws instead of running into the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryTime = null;
    target.tvTotalFee = null;
    target.edtUnitName = null;
    target.edtContacts = null;
    target.edtMobile = null;
    target.llItem = null;
    target.edtDeliveryInfo = null;
    target.edtPostFee = null;
    target.edtOtherFee = null;
    target.edtOtherFeeDesc = null;
    target.edtPaymentDesc = null;
    target.edtMemo = null;
    target.tvUnitName1 = null;
    target.tvUnitName2 = null;
    target.tvDelete = null;
    target.tvEdt = null;

    // Detaching the listeners means the views no longer reference the activity through their click
    // handlers.
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
  }
}
