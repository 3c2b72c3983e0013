/*
 * Connects PhoneLoginActivity's seven @BindView fields to the views found under source. Debounced
 * clicks from five views (tv_code, btn_login, tv_agreement1, tv_agreement2 and ll_agreement) go to
 * target.onClick(View), which switches on the clicked view's id. Each clicked view is also kept in
 * a field of its own. unbind nulls the activity's fields and then clears those listeners, and a
 * second call throws.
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

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  /**
   * These five fields hold the views that receive click listeners, in the order they are bound, so
   * unbind can detach each listener.
   */
  private View view2131297478;

  private View view2131296356;

  private View view2131297424;

  private View view2131297425;

  private View view2131296733;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // With no explicit root, the lookup starts from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws when edt_phone is missing from source or is not an EditText, so a mismatched layout
    // fails at bind time.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, and the activity's switch on getId depends on that.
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
    // ll_agreement only gets a listener. No activity field refers to it, so view2131296733 is the
    // only reference that unbind can use.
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
    PhoneLoginActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here instead of
    // dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.tvCode = null;
    target.edtPsw = null;
    target.btnLogin = null;
    target.tvAgreement1 = null;
    target.tvAgreement2 = null;
    target.ivAgreement = null;

    // Listeners are cleared through the stored views because the activity's fields were nulled
    // above, and ll_agreement never had an activity field.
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
