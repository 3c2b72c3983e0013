/*
 * Connects a RecordingVoiceView to its inflated layout: each field is filled with the view found
 * by its id and cast to the field's type, and the eight clickable views get listeners that forward
 * to target.onClick. Those clickable views are also kept in fields. unbind then nulls every bound
 * field, removes the click listeners and throws if it runs a second time.
 */
package com.veltabex.flowercity.view.recording;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class RecordingVoiceView_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already released.
   */
  private RecordingVoiceView target;

  /**
   * The eight views that carry click listeners, kept so unbind can detach them after the target's
   * fields are cleared.
   */
  private View view2131296634;
  private View view2131296593;
  private View view2131296678;
  private View view2131297902;
  private View view2131297873;
  private View view2131296652;
  private View view2131297880;
  private View view2131296679;

  /**
   * Looks views up inside the target itself, because RecordingVoiceView inflates its layout into
   * itself.
   */
  @UiThread
  public RecordingVoiceView_ViewBinding(RecordingVoiceView target) {
    this(target, target);
  }

  @UiThread
  public RecordingVoiceView_ViewBinding(final RecordingVoiceView target, View source) {
    this.target = target;

    // Reused for each clickable view, because the listener goes on the plain View both before and
    // after the cast.
    View view;
    // A required lookup, so a layout missing any of these ids fails at bind time; the text names
    // the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onClick'");
    // castView checks the view's class and names the field in the error if the class differs.
    target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    view2131296634 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, then doClick passes the
    // view to the target's single switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_recording, "field 'ivStartRecording' and method 'onClick'");
    target.ivStartRecording = Utils.castView(view, R.id.iv_start_recording, "field 'ivStartRecording'", ImageView.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which combines the lookup and the
    // cast in one call.
    target.viewState1 = Utils.findRequiredViewAsType(source, R.id.view_state_1, "field 'viewState1'", LinearLayout.class);
    target.tvRecordingTime = Utils.findRequiredViewAsType(source, R.id.tv_recording_time, "field 'tvRecordingTime'", TextView.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_start_recording_pause, "field 'ivStartRecordingPause' and method 'onClick'");
    target.ivStartRecordingPause = Utils.castView(view, R.id.iv_start_recording_pause, "field 'ivStartRecordingPause'", ImageView.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStartRecordingState = Utils.findRequiredViewAsType(source, R.id.tv_start_recording_state, "field 'tvStartRecordingState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_over, "field 'viewOver' and method 'onClick'");
    target.viewOver = Utils.castView(view, R.id.view_over, "field 'viewOver'", LinearLayout.class);
    view2131297902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewState2 = Utils.findRequiredViewAsType(source, R.id.view_state_2, "field 'viewState2'", RelativeLayout.class);
    target.tvPlayerTime = Utils.findRequiredViewAsType(source, R.id.tv_player_time, "field 'tvPlayerTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.view_again, "field 'viewAgain' and method 'onClick'");
    target.viewAgain = Utils.castView(view, R.id.view_again, "field 'viewAgain'", LinearLayout.class);
    view2131297873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_state, "field 'ivPlayerState' and method 'onClick'");
    target.ivPlayerState = Utils.castView(view, R.id.iv_player_state, "field 'ivPlayerState'", ImageView.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPlayerState = Utils.findRequiredViewAsType(source, R.id.tv_player_state, "field 'tvPlayerState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_enter, "field 'viewEnter' and method 'onClick'");
    target.viewEnter = Utils.castView(view, R.id.view_enter, "field 'viewEnter'", LinearLayout.class);
    view2131297880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewState3 = Utils.findRequiredViewAsType(source, R.id.view_state_3, "field 'viewState3'", RelativeLayout.class);
  }

  /**
   * Runs at most once per binding; afterwards the target's view fields are null, so the target
   * must not use them.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecordingVoiceView target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKeyboard = null;
    target.ivClose = null;
    target.ivStartRecording = null;
    target.viewState1 = null;
    target.tvRecordingTime = null;
    target.ivAnimation = null;
    target.ivStartRecordingPause = null;
    target.tvStartRecordingState = null;
    target.viewOver = null;
    target.viewState2 = null;
    target.tvPlayerTime = null;
    target.seekBar = null;
    target.viewAgain = null;
    target.ivPlayerState = null;
    target.tvPlayerState = null;
    target.viewEnter = null;
    target.viewState3 = null;

    // Listeners are removed through the kept references, because the target's fields were already
    // set to null.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131297902.setOnClickListener(null);
    view2131297902 = null;
    view2131297873.setOnClickListener(null);
    view2131297873 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131297880.setOnClickListener(null);
    view2131297880 = null;
  }
}
