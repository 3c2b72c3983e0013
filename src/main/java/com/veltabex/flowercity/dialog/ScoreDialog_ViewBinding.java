/*
 * Binds four views of ScoreDialog and routes clicks on the content area and the close icon to its
 * onClick(View). Title and hint are only assigned to fields, while the two clickable views are
 * also kept privately so their listeners can be removed. unbind clears the target, nulls all four
 * fields, then detaches both listeners, and a second call throws.
 */
package com.veltabex.flowercity.dialog;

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

public class ScoreDialog_ViewBinding implements Unbinder {
  private ScoreDialog target;

  private View llContentView;

  private View ivCloseView;

  @UiThread
  public ScoreDialog_ViewBinding(ScoreDialog target) {
    // Uses the dialog's decor view, which holds the content only after the constructor's
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDialog_ViewBinding(final ScoreDialog target, View source) {
    this.target = target;

    View view;
    // Views without a listener are found and type-checked in one call; a missing id or wrong type
    // throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // Clickable views are fetched as plain views first, so the same reference can be cast into the
    // field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    // The debouncing listener drops rapid repeat taps before they reach the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    ScoreDialog target = this.target;
    // unbind can run only once; the null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy because the target field has already been set to
    // null.
    target.tvTitle = null;
    target.tvHint = null;
    target.llContent = null;
    target.ivClose = null;

    llContentView.setOnClickListener(null);
    llContentView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
