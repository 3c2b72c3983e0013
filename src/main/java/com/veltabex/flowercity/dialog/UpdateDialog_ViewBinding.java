/*
 * Binds UpdateDialog's cancel and upload text views from its window's decor view, and sends clicks
 * on either one to the dialog's onClick. Both views are kept here so unbind can clear their
 * listeners after nulling the dialog's fields. A second unbind throws IllegalStateException.
 */
package com.veltabex.flowercity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View tvCancelView;
  private View tvUploadView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Requires the content view to be set first; UpdateDialog calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_cancel is missing from the layout, naming both the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvUpload = null;

    // Detaching the listeners drops the views' references to the dialog that the anonymous
    // listeners hold.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}
