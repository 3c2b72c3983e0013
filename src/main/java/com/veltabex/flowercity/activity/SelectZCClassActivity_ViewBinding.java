/*
 * Binds tvAddNew, rvType and rvClass on SelectZCClassActivity and routes clicks on tv_add_new to
 * its onClick. The clicked view is kept in tvAddNewView so unbind can detach that listener after
 * the fields are cleared.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class SelectZCClassActivity_ViewBinding implements Unbinder {
  private SelectZCClassActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed below.
   */
  private View tvAddNewView;

  @UiThread
  public SelectZCClassActivity_ViewBinding(SelectZCClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectZCClassActivity_ViewBinding(final SelectZCClassActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so a missing tv_add_new fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.tv_add_new, "field 'tvAddNew' and method 'onClick'");
    target.tvAddNew = Utils.castView(view, R.id.tv_add_new, "field 'tvAddNew'", TextView.class);
    tvAddNewView = view;
    // ButterKnife's debouncing listener drops a click that comes in the same frame as the previous
    // one, so a quick double tap normally starts only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectZCClassActivity target = this.target;
    // Throws on a second call, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddNew = null;
    target.rvType = null;
    target.rvClass = null;

    tvAddNewView.setOnClickListener(null);
    tvAddNewView = null;
  }
}
