/*
 * ButterKnife binder for HMBJDetailActivity: binds the WebView and the enter button, and forwards
 * button clicks to the activity's no-argument onClick. unbind clears both fields and the listener,
 * and a second call throws.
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

public class HMBJDetailActivity_ViewBinding implements Unbinder {
  private HMBJDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvEnterView;

  @UiThread
  public HMBJDetailActivity_ViewBinding(HMBJDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HMBJDetailActivity_ViewBinding(final HMBJDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HMBJDetailActivity target = this.target;
    // A second unbind throws instead of failing on the nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvEnter = null;

    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
