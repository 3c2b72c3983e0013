/*
 * Binds the bank card editor's name label, bank row, holder and card number inputs and confirm
 * button to the activity's fields, and sends clicks on the bank row and confirm button to
 * onViewClicked. unbind nulls the fields, detaches both click listeners and throws if called a
 * second time.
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

public class AndBankCardActivity_ViewBinding implements Unbinder {
  private AndBankCardActivity target;

  private View llBankNameView;

  private View tvEnterView;

  @UiThread
  public AndBankCardActivity_ViewBinding(AndBankCardActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AndBankCardActivity_ViewBinding(final AndBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // A clickable view is fetched once as a View, then cast for the field and also kept here so
    // unbind can reach it; the listener debounces repeated taps.
    view = Utils.findRequiredView(source, R.id.ll_bank_name, "field 'llBankName' and method 'onViewClicked'");
    target.llBankName = Utils.castView(view, R.id.ll_bank_name, "field 'llBankName'", LinearLayout.class);
    llBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKaihuName = Utils.findRequiredViewAsType(source, R.id.tv_kaihu_name, "field 'tvKaihuName'", EditText.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AndBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.llBankName = null;
    target.tvKaihuName = null;
    target.tvCarNum = null;
    target.tvEnter = null;

    // Listener removal comes after field clearing and uses the references kept here, since the
    // activity's fields are already null.
    llBankNameView.setOnClickListener(null);
    llBankNameView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
