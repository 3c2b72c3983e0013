/*
 * Fills PublishSelectFragment's annotated fields from a source view by id, and sends clicks on the
 * four image views to the fragment's onClick through debouncing listeners. The constructor does
 * every lookup at once. unbind must run once afterwards to null the fields and detach the
 * listeners, so the fragment stops holding the views.
 */
package com.veltabex.flowercity.fragment;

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

public class PublishSelectFragment_ViewBinding implements Unbinder {
  private PublishSelectFragment target;

  /**
   * These hold the clickable views so unbind can detach their listeners after the fragment's own
   * fields are cleared.
   */
  private View viewTvHhmm;
  private View viewTvYlzc;
  private View viewIvMn;
  private View viewIvKd;

  @UiThread
  public PublishSelectFragment_ViewBinding(final PublishSelectFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw at bind time if an id is missing or has the wrong type,
    // naming the field in the message.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hhmm, "field 'tvHhmm' and method 'onClick'");
    target.tvHhmm = Utils.castView(view, R.id.tv_hhmm, "field 'tvHhmm'", ImageView.class);
    viewTvHhmm = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ylzc, "field 'tvYlzc' and method 'onClick'");
    target.tvYlzc = Utils.castView(view, R.id.tv_ylzc, "field 'tvYlzc'", ImageView.class);
    viewTvYlzc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mn, "field 'ivMn' and method 'onClick'");
    target.ivMn = Utils.castView(view, R.id.iv_mn, "field 'ivMn'", ImageView.class);
    viewIvMn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kd, "field 'ivKd' and method 'onClick'");
    target.ivKd = Utils.castView(view, R.id.iv_kd, "field 'ivKd'", ImageView.class);
    viewIvKd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMn = Utils.findRequiredViewAsType(source, R.id.ll_mn, "field 'llMn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishSelectFragment target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvHhmm = null;
    target.tvYlzc = null;
    target.llShop = null;
    target.ivMn = null;
    target.ivKd = null;
    target.llMn = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment held by
    // views that may outlive it.
    viewTvHhmm.setOnClickListener(null);
    viewTvHhmm = null;
    viewTvYlzc.setOnClickListener(null);
    viewTvYlzc = null;
    viewIvMn.setOnClickListener(null);
    viewIvMn = null;
    viewIvKd.setOnClickListener(null);
    viewIvKd = null;
  }
}
