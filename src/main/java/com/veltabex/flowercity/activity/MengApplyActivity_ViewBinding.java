/*
 * Binds MengApplyActivity's web view and enter button to its fields and sends button clicks to its
 * onClick through a debouncing listener. The enter view is kept in its own field so unbind can
 * detach the listener before it drops the references.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class MengApplyActivity_ViewBinding implements Unbinder {
  private MengApplyActivity target;

  private View tvEnterView;

  @UiThread
  public MengApplyActivity_ViewBinding(MengApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MengApplyActivity_ViewBinding(final MengApplyActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MengApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvEnter = null;

    // Removing the listener stops later clicks from calling onClick on an unbound activity. A
    // second unbind throws at the check above.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
