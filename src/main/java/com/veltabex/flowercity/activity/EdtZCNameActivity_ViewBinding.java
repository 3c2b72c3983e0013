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

/**
 * Binds the material-name screen's name field and confirm button. One instance serves one
 * activity, and unbind may run only once.
 */
public class EdtZCNameActivity_ViewBinding implements Unbinder {
  private EdtZCNameActivity target;

  private View tvEnterView;

  @UiThread
  public EdtZCNameActivity_ViewBinding(EdtZCNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdtZCNameActivity_ViewBinding(final EdtZCNameActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if edt_name or tv_enter is absent.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    // Debouncing stops a double tap from sending the add request twice.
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
    EdtZCNameActivity target = this.target;
    // Calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.tvEnter = null;

    // Clearing the listener frees the captured activity.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
