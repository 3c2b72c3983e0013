/*
 * Binds AddAddressActivity's annotated fields to views in a source tree and routes clicks on the
 * region label, submit button and default icon to its onViewClicked. The constructor looks up each
 * required view, casts it to the field's type and installs a debouncing click listener where a
 * method is bound. unbind undoes this exactly once: it nulls the fields, detaches the listeners
 * and forgets the target, and a second call throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View tvSelectAddressView;
  private View tvEnterView;
  private View ivDefaultView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Given only an activity, the binding searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails at once with the quoted field description, so
    // no field is left null.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    // The clickable views are kept so unbind can still remove their listeners after the target's
    // fields are cleared.
    tvSelectAddressView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so rapid taps
    // trigger the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtOther = Utils.findRequiredViewAsType(source, R.id.edt_other, "field 'edtOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    ivDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtPhone = null;
    target.tvSelectAddress = null;
    target.edtOther = null;
    target.tvEnter = null;
    target.ivDefault = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    ivDefaultView.setOnClickListener(null);
    ivDefaultView = null;
  }
}
