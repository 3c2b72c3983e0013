/*
 * Binds the web view and the enter button of OpenShopActivity from a root view, and calls the
 * activity's no-argument onClick when the button is clicked. The button is kept in a private field
 * so unbind can detach its listener. unbind nulls both activity fields and throws if called twice.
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

public class OpenShopActivity_ViewBinding implements Unbinder {
  private OpenShopActivity target;

  private View tvEnterClickView;

  @UiThread
  public OpenShopActivity_ViewBinding(OpenShopActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenShopActivity_ViewBinding(final OpenShopActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the target method takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvEnter = null;

    tvEnterClickView.setOnClickListener(null);
    tvEnterClickView = null;
  }
}
