/*
 * Connects PublishHMPriceView's flPrice field to the FlowLayout with id fl_price found under the
 * source view, and clears it again on unbind. The one-argument constructor searches the target
 * view itself. unbind may run only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.veltabex.flowercity.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class PublishHMPriceView_ViewBinding implements Unbinder {
  private PublishHMPriceView target;

  @UiThread
  public PublishHMPriceView_ViewBinding(PublishHMPriceView target) {
    this(target, target);
  }

  @UiThread
  public PublishHMPriceView_ViewBinding(PublishHMPriceView target, View source) {
    this.target = target;

    target.flPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'flPrice'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishHMPriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flPrice = null;
  }
}
