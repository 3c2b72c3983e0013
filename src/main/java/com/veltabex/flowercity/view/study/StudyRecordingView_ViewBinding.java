/*
 * Connects the three @BindView fields of StudyRecordingView to views in its inflated layout and
 * detaches them again later. ButterKnife.bind(this) in that view reaches this class with the view
 * as both target and source, and unbind nulls the same three fields.
 */
package com.veltabex.flowercity.view.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class StudyRecordingView_ViewBinding implements Unbinder {
  private StudyRecordingView target;

  @UiThread
  public StudyRecordingView_ViewBinding(StudyRecordingView target) {
    // The target itself is used as the view tree to search.
    this(target, target);
  }

  @UiThread
  public StudyRecordingView_ViewBinding(StudyRecordingView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view is not of the given
    // type, naming the field in the message.
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
    target.ivStartRecording = Utils.findRequiredViewAsType(source, R.id.iv_start_recording, "field 'ivStartRecording'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRecordingView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnimation = null;
    target.ivStartRecording = null;
    target.tvState = null;
  }
}
