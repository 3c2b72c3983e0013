/*
 * Connects ShareDialog to its layout. It looks up the share, moments and cancel TextViews, assigns
 * them to the dialog's fields and routes each of their clicks to ShareDialog.onClick through
 * DebouncingOnClickListener. unbind undoes this and may run only once.
 */
package com.veltabex.flowercity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View shareView;
  private View wechatMomentView;
  private View cancelView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    // The debouncing wrapper drops taps that follow one another too quickly, so onClick is not run
    // twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_moment, "field 'tvWechatMoment' and method 'onClick'");
    target.tvWechatMoment = Utils.castView(view, R.id.tv_wechat_moment, "field 'tvWechatMoment'", TextView.class);
    wechatMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    ShareDialog target = this.target;
    // A second unbind throws instead of passing silently; nulling target right after makes that
    // check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShare = null;
    target.tvWechatMoment = null;
    target.tvCancel = null;

    // Clearing the listeners removes the views' references back to the dialog.
    shareView.setOnClickListener(null);
    shareView = null;
    wechatMomentView.setOnClickListener(null);
    wechatMomentView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
