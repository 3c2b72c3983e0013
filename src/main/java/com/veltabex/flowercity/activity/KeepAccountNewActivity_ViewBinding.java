/*
 * Binds KeepAccountNewActivity's annotated fields to views found under a root view. Text inputs
 * are typed as EditText and display-only values as TextView. Three views forward taps to the
 * activity's onClick: the delivery-time view, the add-item view and the enter view, and the
 * constructor keeps each of them so that unbind can detach its listener. unbind clears every bound
 * field and all three listeners, and throws if it is called again.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class KeepAccountNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and used there to detect a second unbind.
   */
  private KeepAccountNewActivity target;

  /**
   * Holds the delivery-time view so that unbind can remove its click listener.
   */
  private View view2131297510;

  /**
   * Holds the enter view so that unbind can remove its click listener.
   */
  private View view2131297544;

  /**
   * Holds the add-item view so that unbind can remove its click listener.
   */
  private View view2131297415;

  @UiThread
  public KeepAccountNewActivity_ViewBinding(KeepAccountNewActivity target) {
    // Uses the decor view as the root, so the layout has to be in place before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeepAccountNewActivity_ViewBinding(final KeepAccountNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or if the view cannot be cast to the declared class,
    // for example a plain TextView where EditText is expected.
    target.edtUnitName = Utils.findRequiredViewAsType(source, R.id.edt_unit_name, "field 'edtUnitName'", EditText.class);
    target.edtContacts = Utils.findRequiredViewAsType(source, R.id.edt_contacts, "field 'edtContacts'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The delivery time is both a bound field and a tap target, so it is looked up untyped first,
    // then cast, and its raw view is kept.
    view = Utils.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime' and method 'onClick'");
    target.tvDeliveryTime = Utils.castView(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // The item-entry inputs are bound as EditText. The sub-total beside them is bound as a
    // TextView, so it is displayed rather than typed.
    target.edtCateName = Utils.findRequiredViewAsType(source, R.id.edt_cate_name, "field 'edtCateName'", EditText.class);
    target.edtSpecName = Utils.findRequiredViewAsType(source, R.id.edt_spec_name, "field 'edtSpecName'", EditText.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.edtUnitPrice = Utils.findRequiredViewAsType(source, R.id.edt_unit_price, "field 'edtUnitPrice'", EditText.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'tvSubTotal'", TextView.class);
    // The add-item view forwards to the same onClick as the other tap targets, and the activity
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_add_item, "field 'tvAddItem' and method 'onClick'");
    target.tvAddItem = Utils.castView(view, R.id.tv_add_item, "field 'tvAddItem'", TextView.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.edt_delivery_info, "field 'edtDeliveryInfo'", EditText.class);
    target.edtPostFee = Utils.findRequiredViewAsType(source, R.id.edt_post_fee, "field 'edtPostFee'", EditText.class);
    target.edtOtherFee = Utils.findRequiredViewAsType(source, R.id.edt_other_fee, "field 'edtOtherFee'", EditText.class);
    target.edtOtherFeeDesc = Utils.findRequiredViewAsType(source, R.id.edt_other_fee_desc, "field 'edtOtherFeeDesc'", EditText.class);
    // The total fee is bound as a TextView, unlike the editable fee inputs around it.
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.edtPaymentDesc = Utils.findRequiredViewAsType(source, R.id.edt_payment_desc, "field 'edtPaymentDesc'", EditText.class);
    target.edtMemo = Utils.findRequiredViewAsType(source, R.id.edt_memo, "field 'edtMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view2131297544 = view;
    // The debouncing listener drops a quick repeated tap on enter, so one double tap reaches
    // onClick only once.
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
    KeepAccountNewActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUnitName = null;
    target.edtContacts = null;
    target.edtMobile = null;
    target.tvTime = null;
    target.tvDeliveryTime = null;
    target.llItem = null;
    target.edtCateName = null;
    target.edtSpecName = null;
    target.edtNumber = null;
    target.edtUnitPrice = null;
    target.tvSubTotal = null;
    target.tvAddItem = null;
    target.edtDeliveryInfo = null;
    target.edtPostFee = null;
    target.edtOtherFee = null;
    target.edtOtherFeeDesc = null;
    target.tvTotalFee = null;
    target.edtPaymentDesc = null;
    target.edtMemo = null;
    target.tvEnter = null;

    // Each stored tap target has its listener removed so that the views stop referencing the
    // activity.
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
  }
}
