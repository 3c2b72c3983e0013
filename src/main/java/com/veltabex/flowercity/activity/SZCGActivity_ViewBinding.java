/*
 * Binds SZCGActivity's views from a root view by looking up the web view and both text views and
 * assigning them to the activity's fields. Clicks on the two text views are routed to
 * onViewClicked through debouncing listeners. unbind reverses all of this and may succeed only
 * once.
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

public class SZCGActivity_ViewBinding implements Unbinder {
  private SZCGActivity target;

  /**
   * Kept here because unbind nulls the activity's fields first and still needs these views to
   * detach their listeners.
   */
  private View tvEdsyView;
  private View tvSzcgView;

  @UiThread
  public SZCGActivity_ViewBinding(SZCGActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SZCGActivity_ViewBinding(final SZCGActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.tv_edsy, "field 'tvEdsy' and method 'onViewClicked'");
    target.tvEdsy = Utils.castView(view, R.id.tv_edsy, "field 'tvEdsy'", TextView.class);
    tvEdsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_szcg, "field 'tvSzcg' and method 'onViewClicked'");
    target.tvSzcg = Utils.castView(view, R.id.tv_szcg, "field 'tvSzcg'", TextView.class);
    tvSzcgView = view;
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
    SZCGActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvEdsy = null;
    target.tvSzcg = null;

    tvEdsyView.setOnClickListener(null);
    tvEdsyView = null;
    tvSzcgView.setOnClickListener(null);
    tvSzcgView = null;
  }
}
