/*
 * Binds EdtPhoneFragment's four views by id and sends clicks on the code and submit buttons to
 * onViewClicked through debouncing listeners. The two clickable views are kept in fields so unbind
 * can detach their listeners. unbind clears every reference and can run only once.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class EdtPhoneFragment_ViewBinding implements Unbinder {
  private EdtPhoneFragment target;

  private View view7f0802cb;

  private View view7f0802e5;

  @UiThread
  public EdtPhoneFragment_ViewBinding(final EdtPhoneFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f0802cb = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view7f0802e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdtPhoneFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetCode = null;
    target.edtCode = null;
    target.tvEnter = null;
    target.edtPhone = null;

    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
    view7f0802e5.setOnClickListener(null);
    view7f0802e5 = null;
  }
}
