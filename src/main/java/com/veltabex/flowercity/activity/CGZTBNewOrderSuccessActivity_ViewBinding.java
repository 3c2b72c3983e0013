/*
 * Binds the two required text views of the order-success layout to the activity's fields and sends
 * taps on either one to the activity's single onClick method through debouncing listeners. The
 * one-argument constructor searches the window's decor view. unbind undoes the binding: it clears
 * the fields and detaches both listeners, and it may run only once.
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

public class CGZTBNewOrderSuccessActivity_ViewBinding implements Unbinder {
  private CGZTBNewOrderSuccessActivity target;

  private View tvEnter1Click;

  private View tvEnter2Click;

  @UiThread
  public CGZTBNewOrderSuccessActivity_ViewBinding(CGZTBNewOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CGZTBNewOrderSuccessActivity_ViewBinding(final CGZTBNewOrderSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_enter1, "field 'tvEnter1' and method 'onClick'");
    target.tvEnter1 = Utils.castView(view, R.id.tv_enter1, "field 'tvEnter1'", TextView.class);
    // The view is kept here so that unbind can still detach its listener after the activity's
    // field has been set to null.
    tvEnter1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local variable is reused for the second view, and its tap also goes to
    // target.onClick. The handler must therefore tell the two views apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_enter2, "field 'tvEnter2' and method 'onClick'");
    target.tvEnter2 = Utils.castView(view, R.id.tv_enter2, "field 'tvEnter2'", TextView.class);
    tvEnter2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CGZTBNewOrderSuccessActivity target = this.target;
    // A second call to unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the check above catches every later call.
    this.target = null;

    target.tvEnter1 = null;
    target.tvEnter2 = null;

    tvEnter1Click.setOnClickListener(null);
    tvEnter1Click = null;
    tvEnter2Click.setOnClickListener(null);
    tvEnter2Click = null;
  }
}
