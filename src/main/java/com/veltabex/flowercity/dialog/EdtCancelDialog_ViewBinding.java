/*
 * Connects an EdtCancelDialog to its layout. The constructor finds five required views under the
 * given root and stores them in the dialog's fields. It sends clicks on both the negative and the
 * positive text view to the dialog's onClick. The two clickable views are also kept here so unbind
 * can detach their listeners. unbind may run once; it clears the dialog's view fields and both
 * listeners, and a second call throws IllegalStateException.
 */
package com.veltabex.flowercity.dialog;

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

public class EdtCancelDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as its already-cleared check.
   */
  private EdtCancelDialog target;

  private View view2131297515;

  private View view2131297516;

  @UiThread
  public EdtCancelDialog_ViewBinding(EdtCancelDialog target) {
    // With no root given, views are searched for in the dialog window's decor view, so the
    // dialog's content view must already be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdtCancelDialog_ViewBinding(final EdtCancelDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_negative, "field 'tvDialogNegative' and method 'onClick'");
    target.tvDialogNegative = Utils.castView(view, R.id.tv_dialog_negative, "field 'tvDialogNegative'", TextView.class);
    view2131297515 = view;
    // ButterKnife's debouncing listener ignores a tap that arrives while an earlier debounced tap
    // is still being handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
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
    EdtCancelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.tvDialogContent = null;
    target.llOption = null;
    target.edtContent = null;
    target.tvDialogNegative = null;
    target.tvDialogPositive = null;

    // Removing the listeners drops the anonymous classes' references to target, so these views no
    // longer keep the dialog reachable.
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
  }
}
