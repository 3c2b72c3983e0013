/*
 * Connects the payment screen's views to fields of ScorePayActivity. The constructor looks up each
 * required view by id under the source view, casts it to its field's type and stores it on the
 * target. The two payment rows and the enter text also get a debouncing click listener that
 * forwards the clicked view to target.onClick. Those three views are kept in this binder so that
 * unbind can detach their listeners. unbind works once; a second call throws because target has
 * already been cleared.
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

public class ScorePayActivity_ViewBinding implements Unbinder {
  private ScorePayActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View llPayAliView;
  private View llPayWechatView;
  private View tvEnterView;

  @UiThread
  public ScorePayActivity_ViewBinding(ScorePayActivity target) {
    // The window's decor view is used as the search root, so this constructor needs the activity's
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScorePayActivity_ViewBinding(final ScorePayActivity target, View source) {
    this.target = target;

    View view;
    target.llAllType = Utils.findRequiredViewAsType(source, R.id.ll_all_type, "field 'llAllType'", LinearLayout.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    // The row is fetched as a plain View first, so the same reference can be cast into the field
    // and kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.ll_pay_ali, "field 'llPayAli' and method 'onClick'");
    target.llPayAli = Utils.castView(view, R.id.ll_pay_ali, "field 'llPayAli'", LinearLayout.class);
    llPayAliView = view;
    // All three clickable views send their clicks to the same target.onClick, which receives the
    // clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_wechat, "field 'llPayWechat' and method 'onClick'");
    target.llPayWechat = Utils.castView(view, R.id.ll_pay_wechat, "field 'llPayWechat'", LinearLayout.class);
    llPayWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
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
    ScorePayActivity target = this.target;
    // A null target marks the binding as already undone, so a repeated unbind fails loudly instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAllType = null;
    target.ivAli = null;
    target.llPayAli = null;
    target.ivWechat = null;
    target.llPayWechat = null;
    target.tvEnter = null;

    // Detaching the anonymous listeners drops their captured reference to the activity.
    llPayAliView.setOnClickListener(null);
    llPayAliView = null;
    llPayWechatView.setOnClickListener(null);
    llPayWechatView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
