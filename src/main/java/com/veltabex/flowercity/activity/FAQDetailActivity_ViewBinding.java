/*
 * Connects the FAQ detail screen's views to the activity: the WebView, the service label and the
 * clickable enter layout. It finds each one in the given root view, sends taps on the enter layout
 * to onClick through a debouncing listener, and clears everything in a single-use unbind.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class FAQDetailActivity_ViewBinding implements Unbinder {
  private FAQDetailActivity target;

  private View llEnterView;

  @UiThread
  public FAQDetailActivity_ViewBinding(FAQDetailActivity target) {
    // Uses the window decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQDetailActivity_ViewBinding(final FAQDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_enter, "field 'llEnter' and method 'onClick'");
    target.llEnter = Utils.castView(view, R.id.ll_enter, "field 'llEnter'", LinearLayout.class);
    llEnterView = view;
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
    FAQDetailActivity target = this.target;
    // Clearing target on the first call makes any later unbind throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvServer = null;
    target.llEnter = null;

    // The listener is detached because its anonymous class holds the activity.
    llEnterView.setOnClickListener(null);
    llEnterView = null;
  }
}
