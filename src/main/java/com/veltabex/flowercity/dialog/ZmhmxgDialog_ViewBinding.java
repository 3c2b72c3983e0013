/*
 * Binds a ZmhmxgDialog's title text, negative and positive buttons, margin view and web view to
 * its fields, sends clicks on both buttons to the dialog's onClick, and undoes all of it in
 * unbind. Each required view is looked up under a root view, and the lookup throws if the view is
 * missing or has the wrong type. The two clickable views are also kept here so that unbind can
 * remove their listeners. unbind can run only once per binding.
 */
package com.veltabex.flowercity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class ZmhmxgDialog_ViewBinding implements Unbinder {
  private ZmhmxgDialog target;

  /**
   * Holds the negative button so that unbind can remove its click listener.
   */
  private View view2131297515;

  /**
   * Holds the positive button for the same reason.
   */
  private View view2131297516;

  @UiThread
  public ZmhmxgDialog_ViewBinding(ZmhmxgDialog target) {
    // The window's decor view is the root of the dialog, so every view in its layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZmhmxgDialog_ViewBinding(final ZmhmxgDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_negative, "field 'tvDialogNegative' and method 'onClick'");
    target.tvDialogNegative = Utils.castView(view, R.id.tv_dialog_negative, "field 'tvDialogNegative'", TextView.class);
    view2131297515 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewMargin = Utils.findRequiredView(source, R.id.view_margin, "field 'viewMargin'");
    view = Utils.findRequiredView(source, R.id.tv_dialog_positive, "field 'tvDialogPositive' and method 'onClick'");
    target.tvDialogPositive = Utils.castView(view, R.id.tv_dialog_positive, "field 'tvDialogPositive'", TextView.class);
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZmhmxgDialog target = this.target;
    // The first call sets target to null, so a second call fails here instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogNegative = null;
    target.viewMargin = null;
    target.tvDialogPositive = null;
    target.webView = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
  }
}
