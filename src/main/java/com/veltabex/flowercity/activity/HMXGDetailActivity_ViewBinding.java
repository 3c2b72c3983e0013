/*
 * Binds the detail screen's WebView and action text to an HMXGDetailActivity and forwards taps on
 * the text to its no-argument onClick(). unbind() works once: it nulls both fields and removes the
 * listener, and it throws if called again.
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

public class HMXGDetailActivity_ViewBinding implements Unbinder {
  private HMXGDetailActivity target;

  private View tvEnterView;

  @UiThread
  public HMXGDetailActivity_ViewBinding(HMXGDetailActivity target) {
    // Searches the window's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HMXGDetailActivity_ViewBinding(final HMXGDetailActivity target, View source) {
    this.target = target;

    View view;
    // The WebView only gets its field, with no listener.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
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
    HMXGDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvEnter = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
