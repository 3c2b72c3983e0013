/*
 * Wires the publish-choice activity's three image buttons and its hint text into the activity's
 * fields through Butter Knife, and routes every button click to the activity's single onClick. The
 * constructor looks up each view in the given root, stores it on the target and keeps a private
 * reference to each clickable view. unbind later uses those references to detach the listeners and
 * clears both sides, so it may run only once per binding.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class SelectPublishActivity_ViewBinding implements Unbinder {
  private SelectPublishActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the target's field has been
   * cleared.
   */
  private View hhmmClickedView;

  private View gcddwtClickedView;

  private View ylzcClickedView;

  @UiThread
  public SelectPublishActivity_ViewBinding(SelectPublishActivity target) {
    // Binding to the window's decor view means the activity's content must already be set, or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPublishActivity_ViewBinding(final SelectPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so a
    // layout without tv_hhmm crashes here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_hhmm, "field 'tvHhmm' and method 'onClick'");
    target.tvHhmm = Utils.castView(view, R.id.tv_hhmm, "field 'tvHhmm'", ImageView.class);
    hhmmClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gcddwt, "field 'tvGcddwt' and method 'onClick'");
    target.tvGcddwt = Utils.castView(view, R.id.tv_gcddwt, "field 'tvGcddwt'", ImageView.class);
    gcddwtClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ylzc, "field 'tvYlzc' and method 'onClick'");
    target.tvYlzc = Utils.castView(view, R.id.tv_ylzc, "field 'tvYlzc'", ImageView.class);
    ylzcClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPublishActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHhmm = null;
    target.tvGcddwt = null;
    target.tvYlzc = null;
    target.tvHint = null;

    hhmmClickedView.setOnClickListener(null);
    hhmmClickedView = null;
    gcddwtClickedView.setOnClickListener(null);
    gcddwtClickedView = null;
    ylzcClickedView.setOnClickListener(null);
    ylzcClickedView = null;
  }
}
