/*
 * Binds the contact dialog's title, two name/phone pairs and three clickable views from a view
 * tree onto the dialog's fields. It sends clicks on the two row layouts and the negative button to
 * the dialog's single onClick method, through debouncing listeners. Each clickable view is also
 * kept in this binding so unbind can detach its listener later. unbind nulls the dialog's fields
 * and removes the listeners, and it can run only once.
 */
package com.veltabex.flowercity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class CGDBOrderContactDialog_ViewBinding implements Unbinder {
  private CGDBOrderContactDialog target;

  /**
   * Kept apart from target.llFzr so unbind can still reach the view and detach its listener after
   * the dialog's field has been nulled.
   */
  private View llFzrClickView;

  private View llJbrClickView;

  private View tvDialogNegativeClickView;

  @UiThread
  public CGDBOrderContactDialog_ViewBinding(CGDBOrderContactDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set;
    // findRequiredView throws if an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CGDBOrderContactDialog_ViewBinding(final CGDBOrderContactDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvFzrName = Utils.findRequiredViewAsType(source, R.id.tv_fzr_name, "field 'tvFzrName'", TextView.class);
    target.tvFzrPhone = Utils.findRequiredViewAsType(source, R.id.tv_fzr_phone, "field 'tvFzrPhone'", TextView.class);
    // The same view object is used twice: cast and stored in the dialog field, and kept here as
    // the click source.
    view = Utils.findRequiredView(source, R.id.ll_fzr, "field 'llFzr' and method 'onClick'");
    target.llFzr = Utils.castView(view, R.id.ll_fzr, "field 'llFzr'", LinearLayout.class);
    llFzrClickView = view;
    // A debouncing listener ignores rapid repeated clicks; each accepted click is passed on as the
    // tapped view, so onClick can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJbrName = Utils.findRequiredViewAsType(source, R.id.tv_jbr_name, "field 'tvJbrName'", TextView.class);
    target.tvJbrPhone = Utils.findRequiredViewAsType(source, R.id.tv_jbr_phone, "field 'tvJbrPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jbr, "field 'llJbr' and method 'onClick'");
    target.llJbr = Utils.castView(view, R.id.ll_jbr, "field 'llJbr'", LinearLayout.class);
    llJbrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_negative, "field 'tvDialogNegative' and method 'onClick'");
    target.tvDialogNegative = Utils.castView(view, R.id.tv_dialog_negative, "field 'tvDialogNegative'", TextView.class);
    tvDialogNegativeClickView = view;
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
    CGDBOrderContactDialog target = this.target;
    // Nulling target first makes a second unbind call hit this check and throw instead of working
    // on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvFzrName = null;
    target.tvFzrPhone = null;
    target.llFzr = null;
    target.tvJbrName = null;
    target.tvJbrPhone = null;
    target.llJbr = null;
    target.tvDialogNegative = null;

    // Removing the listeners drops their reference to the dialog, so the views no longer keep it
    // reachable.
    llFzrClickView.setOnClickListener(null);
    llFzrClickView = null;
    llJbrClickView.setOnClickListener(null);
    llJbrClickView = null;
    tvDialogNegativeClickView.setOnClickListener(null);
    tvDialogNegativeClickView = null;
  }
}
