/*
 * Connects VipPayActivity's bound fields to views found under a root view and routes taps on the
 * ll_pay_ali row, the ll_pay_wechat row and the enter button to the activity's onClick. The
 * constructor looks up every view and installs the listeners, and unbind reverses this. The three
 * stored click views are kept so unbind can detach their listeners.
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

public class VipPayActivity_ViewBinding implements Unbinder {
  private VipPayActivity target;

  private View view7f09023b;

  private View view7f090241;

  private View view7f090508;

  @UiThread
  public VipPayActivity_ViewBinding(VipPayActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPayActivity_ViewBinding(final VipPayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field if the layout lacks the id, so the
    // layout and these fields must change together.
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_ali, "field 'llPayAli' and method 'onClick'");
    target.llPayAli = Utils.castView(view, R.id.ll_pay_ali, "field 'llPayAli'", LinearLayout.class);
    view7f09023b = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_wechat, "field 'llPayWechat' and method 'onClick'");
    target.llPayWechat = Utils.castView(view, R.id.ll_pay_wechat, "field 'llPayWechat'", LinearLayout.class);
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPayActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAli = null;
    target.llPayAli = null;
    target.ivWechat = null;
    target.llPayWechat = null;
    target.tvEnter = null;
    target.llType = null;
    target.tvHint = null;

    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
  }
}
