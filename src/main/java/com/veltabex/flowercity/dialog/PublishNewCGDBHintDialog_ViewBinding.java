/*
 * Attaches click handling for the close icon and the enter button of PublishNewCGDBHintDialog, and
 * assigns no fields. Both clicks go to the target's onClick(View) with the clicked view, so the
 * target tells them apart by id. Only the two view references are kept, so that unbind can detach
 * their listeners, and a second unbind throws.
 */
package com.veltabex.flowercity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class PublishNewCGDBHintDialog_ViewBinding implements Unbinder {
  private PublishNewCGDBHintDialog target;

  private View ivCloseView;

  private View tvEnterView;

  @UiThread
  public PublishNewCGDBHintDialog_ViewBinding(PublishNewCGDBHintDialog target) {
    // Looks the views up in the dialog's decor view, so the dialog's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishNewCGDBHintDialog_ViewBinding(final PublishNewCGDBHintDialog target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onClick'");
    tvEnterView = view;
    // Each button gets its own debouncing listener, and both forward to the same target method.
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
    PublishNewCGDBHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are detached before the references are dropped, so the views no longer hold
    // the binding or the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
