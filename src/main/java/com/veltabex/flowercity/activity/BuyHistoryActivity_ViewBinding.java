/*
 * Binds views from BuyHistoryActivity's layout into the activity's fields, sends taps on ten of
 * them to its onViewClicked, and undoes both in unbind. The constructor looks up each id under a
 * root view and casts it to the field's declared type. For clickable ids, it also keeps the same
 * view in a private field. unbind relies on those private copies to detach listeners after the
 * target's fields are nulled. It may run only once per instance.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class BuyHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null state to detect a repeated call.
   */
  private BuyHistoryActivity target;

  /**
   * Each *Clickable field holds the same View assigned to a target field, so unbind can still
   * reach it after the target's references are cleared.
   */
  private View edmxClickable;
  private View szmxClickable;
  private View jyjClickable;
  private View jywcClickable;
  private View payTypeClickable;
  private View wechatClickable;
  private View aliClickable;
  private View balanceClickable;
  private View szcgClickable;
  private View selectTypeClickable;

  @UiThread
  public BuyHistoryActivity_ViewBinding(BuyHistoryActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyHistoryActivity_ViewBinding(final BuyHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // a TextView, and the quoted string names the field in that error. A failure partway leaves
    // earlier fields assigned and earlier listeners attached.
    target.tvCgze = Utils.findRequiredViewAsType(source, R.id.tv_cgze, "field 'tvCgze'", TextView.class);
    target.tvEdye = Utils.findRequiredViewAsType(source, R.id.tv_edye, "field 'tvEdye'", TextView.class);
    // The untyped view is reused three times: cast into tvEdmx, kept in edmxClickable, and given a
    // listener. The description names both field and method, so a missing id is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.tv_edmx, "field 'tvEdmx' and method 'onViewClicked'");
    target.tvEdmx = Utils.castView(view, R.id.tv_edmx, "field 'tvEdmx'", TextView.class);
    edmxClickable = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been released
    // on the main thread, so a quick double tap reaches the handler once. The anonymous class
    // captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same onViewClicked, and the View argument is the only thing
        // telling the sources apart.
        target.onViewClicked(v);
      }
    });
    target.tvSzye = Utils.findRequiredViewAsType(source, R.id.tv_szye, "field 'tvSzye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_szmx, "field 'tvSzmx' and method 'onViewClicked'");
    target.tvSzmx = Utils.castView(view, R.id.tv_szmx, "field 'tvSzmx'", TextView.class);
    szmxClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jyj, "field 'tvJyj' and method 'onViewClicked'");
    target.tvJyj = Utils.castView(view, R.id.tv_jyj, "field 'tvJyj'", TextView.class);
    jyjClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jywc, "field 'tvJywc' and method 'onViewClicked'");
    target.tvJywc = Utils.castView(view, R.id.tv_jywc, "field 'tvJywc'", TextView.class);
    jywcClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // Clickable bindings are not limited to TextViews: ll_pay_type is cast to LinearLayout, and
    // castView throws if the layout declares another type.
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onViewClicked'");
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    payTypeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_wechat, "field 'tvPayWechat' and method 'onViewClicked'");
    target.tvPayWechat = Utils.castView(view, R.id.tv_pay_wechat, "field 'tvPayWechat'", TextView.class);
    wechatClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_ali, "field 'tvPayAli' and method 'onViewClicked'");
    target.tvPayAli = Utils.castView(view, R.id.tv_pay_ali, "field 'tvPayAli'", TextView.class);
    aliClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_balance, "field 'tvPayBalance' and method 'onViewClicked'");
    target.tvPayBalance = Utils.castView(view, R.id.tv_pay_balance, "field 'tvPayBalance'", TextView.class);
    balanceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_szcg, "field 'tvPaySzcg' and method 'onViewClicked'");
    target.tvPaySzcg = Utils.castView(view, R.id.tv_pay_szcg, "field 'tvPaySzcg'", TextView.class);
    szcgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
    target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    selectTypeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHistoryActivity target = this.target;
    // Fails loudly on a second unbind. Because target is nulled right after the check, every later
    // call trips it too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCgze = null;
    target.tvEdye = null;
    target.tvEdmx = null;
    target.tvSzye = null;
    target.tvSzmx = null;
    target.toolbarLayout = null;
    target.tvJyj = null;
    target.tvJywc = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.appBar = null;
    target.tvPayWechat = null;
    target.tvPayAli = null;
    target.tvPayBalance = null;
    target.tvPaySzcg = null;
    target.llSelectType = null;

    // The view is taken from the private copy because target.tvEdmx is already null here. Clearing
    // the listener drops the reference from the view back to the captured activity.
    edmxClickable.setOnClickListener(null);
    edmxClickable = null;
    szmxClickable.setOnClickListener(null);
    szmxClickable = null;
    jyjClickable.setOnClickListener(null);
    jyjClickable = null;
    jywcClickable.setOnClickListener(null);
    jywcClickable = null;
    payTypeClickable.setOnClickListener(null);
    payTypeClickable = null;
    wechatClickable.setOnClickListener(null);
    wechatClickable = null;
    aliClickable.setOnClickListener(null);
    aliClickable = null;
    balanceClickable.setOnClickListener(null);
    balanceClickable = null;
    szcgClickable.setOnClickListener(null);
    szcgClickable = null;
    // Every clickable field is non-null at this point, since an instance exists only if the
    // constructor assigned all ten.
    selectTypeClickable.setOnClickListener(null);
    selectTypeClickable = null;
  }
}
