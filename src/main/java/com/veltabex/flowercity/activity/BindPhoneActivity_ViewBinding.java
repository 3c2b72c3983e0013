/*
 * Wires BindPhoneActivity's annotated fields and click handler to views found in its layout, and
 * undoes that wiring on unbind. The constructor looks each id up under the source view and stores
 * the result in the activity's field. For clickable ids it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. Each view that received a listener is
 * kept in a view field here, because unbind needs it to detach the listener after the activity's
 * fields are nulled.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131296356;

  private View view2131296733;

  private View view2131297424;

  private View view2131297425;

  private View view2131297478;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView or the
   * ids cannot be found.
   */
  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // tv_code is bound both as a field and as a click source, so the view is found once, cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131297478 = view;
    // Debouncing drops rapid repeat taps before they reach onClick, which shares one switch for
    // all bound ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'edtPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "field 'tvAgreement1' and method 'onClick'");
    target.tvAgreement1 = Utils.castView(view, R.id.tv_agreement1, "field 'tvAgreement1'", TextView.class);
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "field 'tvAgreement2' and method 'onClick'");
    target.tvAgreement2 = Utils.castView(view, R.id.tv_agreement2, "field 'tvAgreement2'", TextView.class);
    view2131297425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    // ll_agreement has no field in the activity; only its listener is bound, and the view is kept
    // solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'");
    view2131296733 = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind fails fast instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.tvCode = null;
    target.edtPsw = null;
    target.btnLogin = null;
    target.tvAgreement1 = null;
    target.tvAgreement2 = null;
    target.ivAgreement = null;

    // Detaching the listeners removes the views' references back to the activity through the
    // forwarding listeners.
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
  }
}
