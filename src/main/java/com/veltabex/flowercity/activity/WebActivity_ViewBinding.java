/*
 * Binds WebActivity's progress bar, WebView, close icon and title text to views found by id under
 * a root view, using the decor view when only the activity is given. Taps on the close icon and on
 * tv_title_left both reach onViewClicked through debouncing listeners. unbind nulls the fields,
 * detaches both listeners and clears its target, so a second call throws IllegalStateException.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Holds the close icon so unbind can detach its listener.
   */
  private View view2131296684;

  /**
   * Holds the tv_title_left view so unbind can detach its listener.
   */
  private View view2131297770;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The lookup fails at bind time if iv_title_close is absent, because both a field and a click
    // handler depend on it.
    view = Utils.findRequiredView(source, R.id.iv_title_close, "field 'ivTitleClose' and method 'onViewClicked'");
    target.ivTitleClose = Utils.castView(view, R.id.iv_title_close, "field 'ivTitleClose'", ImageView.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_title_left has no field in WebActivity. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
    view2131297770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Clearing target first lets a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.ivTitleClose = null;
    target.tvTitle = null;

    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131297770.setOnClickListener(null);
    view2131297770 = null;
  }
}
