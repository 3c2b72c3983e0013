/*
 * Connects the cancel-reason screen's views to its activity. The constructor finds the text field
 * and the confirm button in the given root view and stores them in the activity's fields. It also
 * sends button clicks to onClick through a debouncing listener. unbind undoes all of this and may
 * run once only.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class EdtCancelOrderReasonActivity_ViewBinding implements Unbinder {
  private EdtCancelOrderReasonActivity target;

  private View tvEnterView;

  @UiThread
  public EdtCancelOrderReasonActivity_ViewBinding(EdtCancelOrderReasonActivity target) {
    // Binds against the activity's window decor view, so the layout must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdtCancelOrderReasonActivity_ViewBinding(final EdtCancelOrderReasonActivity target, View source) {
    this.target = target;

    View view;
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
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
    EdtCancelOrderReasonActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvEnter = null;

    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
