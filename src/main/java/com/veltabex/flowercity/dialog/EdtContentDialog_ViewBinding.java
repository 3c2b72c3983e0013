/*
 * Connects an EdtContentDialog to its layout. The constructor finds five required views, including
 * viewMargin, stores them in the dialog's fields, and sends negative and positive clicks to the
 * dialog's onClick. unbind reverses this once: it nulls the dialog's fields and removes both click
 * listeners. A second unbind call throws IllegalStateException.
 */
package com.veltabex.flowercity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class EdtContentDialog_ViewBinding implements Unbinder {
  private EdtContentDialog target;

  private View view2131297515;

  private View view2131297516;

  @UiThread
  public EdtContentDialog_ViewBinding(EdtContentDialog target) {
    // With no root given, the lookups search the dialog window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdtContentDialog_ViewBinding(final EdtContentDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_negative, "field 'tvDialogNegative' and method 'onClick'");
    target.tvDialogNegative = Utils.castView(view, R.id.tv_dialog_negative, "field 'tvDialogNegative'", TextView.class);
    // Stored so unbind can remove this listener. The local variable is reused for the positive
    // button below.
    view2131297515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Found without a type cast, so the field accepts any kind of View.
    target.viewMargin = Utils.findRequiredView(source, R.id.view_margin, "field 'viewMargin'");
    view = Utils.findRequiredView(source, R.id.tv_dialog_positive, "field 'tvDialogPositive' and method 'onClick'");
    target.tvDialogPositive = Utils.castView(view, R.id.tv_dialog_positive, "field 'tvDialogPositive'", TextView.class);
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EdtContentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.tvDialogContent = null;
    target.edtContent = null;
    target.tvDialogNegative = null;
    target.viewMargin = null;
    target.tvDialogPositive = null;

    // Detaching the listeners drops their references to target, so the views no longer keep the
    // dialog reachable.
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
  }
}
