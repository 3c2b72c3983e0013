/*
 * Binds the category dialog's three views into its fields and routes clicks on the enter button to
 * its no-argument onClick. unbind reverses this in a fixed order: it clears the target reference,
 * nulls the fields, then detaches the listener. A second call to unbind throws. The one-argument
 * constructor searches the dialog's decor view, so the dialog's content must already be set.
 */
package com.veltabex.flowercity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.FlowLayout;

public class PublishHMMNSelectCateDialog_ViewBinding implements Unbinder {
  private PublishHMMNSelectCateDialog target;

  private View tvEnterView;

  @UiThread
  public PublishHMMNSelectCateDialog_ViewBinding(PublishHMMNSelectCateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishHMMNSelectCateDialog_ViewBinding(final PublishHMMNSelectCateDialog target,
      View source) {
    this.target = target;

    View view;
    // Fields that need no listener are looked up and cast in one step; a missing id or wrong type
    // throws, and the error names the field.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.flMyContent = Utils.findRequiredViewAsType(source, R.id.fl_my_content, "field 'flMyContent'", FlowLayout.class);
    // Views that also get a listener are fetched first and then cast, so the raw view can be kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks calls dismiss only
    // once.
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
    PublishHMMNSelectCateDialog target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.flMyContent = null;
    target.tvEnter = null;

    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
