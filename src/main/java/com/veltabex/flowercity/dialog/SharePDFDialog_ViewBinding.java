/*
 * Connects SharePDFDialog to its layout. It finds the tv_share and tv_cancel views and routes
 * their clicks to SharePDFDialog.onClick through debounced listeners, keeping the views only to
 * detach them later. No dialog fields are assigned.
 */
package com.veltabex.flowercity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class SharePDFDialog_ViewBinding implements Unbinder {
  private SharePDFDialog target;

  private View shareView;
  private View cancelView;

  @UiThread
  public SharePDFDialog_ViewBinding(SharePDFDialog target) {
    // Searches the dialog window's decor view, which only holds the views after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePDFDialog_ViewBinding(final SharePDFDialog target, View source) {
    this.target = target;

    View view;
    // Only the click is bound here; findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    shareView = view;
    // The debounced listener drops taps that follow too closely, so a quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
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
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners removes the views' references back to the dialog.
    shareView.setOnClickListener(null);
    shareView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
