/*
 * Finds the top margin, content text and bottom margin views of a study player row by id and
 * stores them in the StudyPlayerAdapter.ViewHolder fields. It fails right away if a required view
 * is absent. unbind clears those fields and the target reference, and no listeners are involved.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class StudyPlayerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyPlayerAdapter.ViewHolder target;

  @UiThread
  public StudyPlayerAdapter$ViewHolder_ViewBinding(StudyPlayerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.viewMarginTop = Utils.findRequiredView(source, R.id.view_margin_top, "field 'viewMarginTop'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewMarginBottom = Utils.findRequiredView(source, R.id.view_margin_bottom, "field 'viewMarginBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPlayerAdapter.ViewHolder target = this.target;
    // A cleared target marks an earlier unbind, so calling unbind again throws an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMarginTop = null;
    target.tvContent = null;
    target.viewMarginBottom = null;
  }
}
