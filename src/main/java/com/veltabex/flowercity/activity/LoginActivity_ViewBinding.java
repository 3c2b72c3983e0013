/*
 * Binds LoginActivity's views by id from a root view and assigns them to the activity's fields.
 * Every clickable view gets a debounced listener that forwards to target.onClick(View), which then
 * switches on the view id. unbind undoes both steps and may run only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's fields
   * are nulled.
   */
  private View ivCloseClickView;

  private View llLoginClickView;

  private View tvAgreement1ClickView;

  private View tvAgreement2ClickView;

  private View llPhoneLoginClickView;

  private View llAgreementClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent; the text names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    // A debouncing listener drops a click that follows right after another, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onClick'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    llLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "field 'tvAgreement1' and method 'onClick'");
    target.tvAgreement1 = Utils.castView(view, R.id.tv_agreement1, "field 'tvAgreement1'", TextView.class);
    tvAgreement1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "field 'tvAgreement2' and method 'onClick'");
    target.tvAgreement2 = Utils.castView(view, R.id.tv_agreement2, "field 'tvAgreement2'", TextView.class);
    tvAgreement2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_login, "field 'llPhoneLogin' and method 'onClick'");
    // llPhoneLogin is declared as a plain View, so no cast is needed.
    target.llPhoneLogin = view;
    llPhoneLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement image only gets a field and no listener; clicks go to the ll_agreement row,
    // which has no field.
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'");
    llAgreementClickView = view;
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
    LoginActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivClose = null;
    target.llLogin = null;
    target.tvAgreement1 = null;
    target.tvAgreement2 = null;
    target.llPhoneLogin = null;
    target.ivAgreement = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // classes.
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    llLoginClickView.setOnClickListener(null);
    llLoginClickView = null;
    tvAgreement1ClickView.setOnClickListener(null);
    tvAgreement1ClickView = null;
    tvAgreement2ClickView.setOnClickListener(null);
    tvAgreement2ClickView = null;
    llPhoneLoginClickView.setOnClickListener(null);
    llPhoneLoginClickView = null;
    llAgreementClickView.setOnClickListener(null);
    llAgreementClickView = null;
  }
}
