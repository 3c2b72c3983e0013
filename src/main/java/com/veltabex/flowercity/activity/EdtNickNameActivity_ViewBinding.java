/*
 * Connects the nickname screen's name field and confirm button to the activity's fields. It sends
 * confirm clicks to onClick through a debouncing listener, so quick repeated taps are collapsed.
 * unbind clears the fields and the listener and may run only once.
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

public class EdtNickNameActivity_ViewBinding implements Unbinder {
  private EdtNickNameActivity target;

  private View tvEnterView;

  @UiThread
  public EdtNickNameActivity_ViewBinding(EdtNickNameActivity target) {
    // Looks views up in the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdtNickNameActivity_ViewBinding(final EdtNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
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
    EdtNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.tvEnter = null;

    // Detaching the listener drops the anonymous class, which holds the activity as target.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
