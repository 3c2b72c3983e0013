/*
 * Connects PayActivity's annotated fields to views in its layout and routes their clicks to its
 * onClick. The constructor finds each view by id and casts it to the field's type;
 * Utils.findRequiredView and castView throw if a view is missing or of the wrong type, naming the
 * field in the message. The five payment rows and the confirm button get a
 * DebouncingOnClickListener that forwards to target.onClick, and each is kept in its own field so
 * unbind can detach it. unbind clears every field on the activity and every listener, and a second
 * call throws.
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

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as already cleared.
   */
  private PayActivity target;

  private View llPayWechatClickView;
  private View llPayAliClickView;
  private View llPayBalanceClickView;
  private View llPayYinlianClickView;
  private View llPaySzcgClickView;
  private View tvEnterClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWechatSelect = Utils.findRequiredViewAsType(source, R.id.iv_wechat_select, "field 'ivWechatSelect'", ImageView.class);
    // The description names both the field and the click method, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.ll_pay_wechat, "field 'llPayWechat' and method 'onClick'");
    target.llPayWechat = Utils.castView(view, R.id.ll_pay_wechat, "field 'llPayWechat'", LinearLayout.class);
    llPayWechatClickView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, then passes the
    // view to PayActivity.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_ali, "field 'llPayAli' and method 'onClick'");
    target.llPayAli = Utils.castView(view, R.id.ll_pay_ali, "field 'llPayAli'", LinearLayout.class);
    llPayAliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_balance, "field 'llPayBalance' and method 'onClick'");
    target.llPayBalance = Utils.castView(view, R.id.ll_pay_balance, "field 'llPayBalance'", LinearLayout.class);
    llPayBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivYinlian = Utils.findRequiredViewAsType(source, R.id.iv_yinlian, "field 'ivYinlian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_yinlian, "field 'llPayYinlian' and method 'onClick'");
    target.llPayYinlian = Utils.castView(view, R.id.ll_pay_yinlian, "field 'llPayYinlian'", LinearLayout.class);
    llPayYinlianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSzcg1 = Utils.findRequiredViewAsType(source, R.id.ll_szcg_1, "field 'llSzcg1'", TextView.class);
    target.tvSzcg = Utils.findRequiredViewAsType(source, R.id.tv_szcg, "field 'tvSzcg'", TextView.class);
    target.ivSzcg = Utils.findRequiredViewAsType(source, R.id.iv_szcg, "field 'ivSzcg'", ImageView.class);
    target.llSzcg2 = Utils.findRequiredViewAsType(source, R.id.ll_szcg_2, "field 'llSzcg2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_szcg, "field 'llPaySzcg' and method 'onClick'");
    target.llPaySzcg = Utils.castView(view, R.id.ll_pay_szcg, "field 'llPaySzcg'", LinearLayout.class);
    llPaySzcgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterClickView = view;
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
    PayActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than touch fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; PayActivity.setEnabled returns early once tvEnter is
    // null.
    target.tvMoney = null;
    target.ivWechatSelect = null;
    target.llPayWechat = null;
    target.ivAli = null;
    target.llPayAli = null;
    target.tvBalance = null;
    target.ivBalance = null;
    target.llPayBalance = null;
    target.ivYinlian = null;
    target.llPayYinlian = null;
    target.llSzcg1 = null;
    target.tvSzcg = null;
    target.ivSzcg = null;
    target.llSzcg2 = null;
    target.llPaySzcg = null;
    target.tvEnter = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // refers to the activity.
    llPayWechatClickView.setOnClickListener(null);
    llPayWechatClickView = null;
    llPayAliClickView.setOnClickListener(null);
    llPayAliClickView = null;
    llPayBalanceClickView.setOnClickListener(null);
    llPayBalanceClickView = null;
    llPayYinlianClickView.setOnClickListener(null);
    llPayYinlianClickView = null;
    llPaySzcgClickView.setOnClickListener(null);
    llPaySzcgClickView = null;
    tvEnterClickView.setOnClickListener(null);
    tvEnterClickView = null;
  }
}
