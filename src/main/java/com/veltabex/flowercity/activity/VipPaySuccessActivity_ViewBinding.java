/*
 * Binds VipPaySuccessActivity's title, hint and enter views from a root view and forwards enter
 * taps to the activity's no-argument onClick. unbind clears the bound fields and removes the
 * listener through the stored enter view.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class VipPaySuccessActivity_ViewBinding implements Unbinder {
  private VipPaySuccessActivity target;

  private View view7f090508;

  @UiThread
  public VipPaySuccessActivity_ViewBinding(VipPaySuccessActivity target) {
    // The decor view serves as the root, so lookups only succeed once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPaySuccessActivity_ViewBinding(final VipPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the activity's handler takes no argument.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPaySuccessActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnter = null;
    target.tvTitle = null;
    target.tvHint = null;

    view7f090508.setOnClickListener(null);
    view7f090508 = null;
  }
}
