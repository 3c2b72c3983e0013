/*
 * Binds JoinHMJActivity's web view and enter button from the layout. Clicks on the button pass
 * through a debouncing listener to the activity's no-argument onClick. unbind clears both fields
 * and removes the listener; a second call throws IllegalStateException.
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

public class JoinHMJActivity_ViewBinding implements Unbinder {
  private JoinHMJActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor.
   */
  private View tvEnterView;

  @UiThread
  public JoinHMJActivity_ViewBinding(JoinHMJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinHMJActivity_ViewBinding(final JoinHMJActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinHMJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.webView = null;
    target.tvEnter = null;

    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
