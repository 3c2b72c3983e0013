/*
 * Looks up the date, study time and count text views of a study report row and assigns them to the
 * StudyReportAdapter.ViewHolder fields. It fails if any of them is missing or is not a TextView.
 * unbind nulls those fields and the target, and it may be called only once.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class StudyReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound, which unbind sets to null. A null value is how a repeat unbind call is
   * detected.
   */
  private StudyReportAdapter.ViewHolder target;

  @UiThread
  public StudyReportAdapter$ViewHolder_ViewBinding(StudyReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStudyTime = null;
    target.tvCount = null;
  }
}
