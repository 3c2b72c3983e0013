/*
 * Attaches a debounced click listener to tv_enter that calls the no-argument onClick() of
 * PublishNewHMQDTJSuccessActivity. No view is stored on the activity; the view is kept only in
 * this binder so unbind() can remove the listener. unbind() may be called once, and a second call
 * throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class PublishNewHMQDTJSuccessActivity_ViewBinding implements Unbinder {
  private PublishNewHMQDTJSuccessActivity target;

  private View tvEnterView;

  @UiThread
  public PublishNewHMQDTJSuccessActivity_ViewBinding(PublishNewHMQDTJSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishNewHMQDTJSuccessActivity_ViewBinding(final PublishNewHMQDTJSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup still throws IllegalStateException if tv_enter is absent, even though no activity
    // field is bound.
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onClick'");
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only target is cleared here because no activity fields were set in the constructor.
    target = null;


    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
