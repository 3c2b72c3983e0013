/*
 * Assigns CommentDialog's six view fields from a view tree. It sends clicks on the voice icon, the
 * enter text and the close icon to the dialog's onClick through debouncing listeners. The close
 * icon only gets a listener and has no field on the dialog. unbind nulls the fields, detaches the
 * three listeners, and throws if it is called a second time.
 */
package com.veltabex.flowercity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.recording.RecordingVoiceView;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  private View ivVoiceClickView;

  private View tvEdtEnterClickView;

  private View ivCloseClickView;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    View view;
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // One lookup serves two uses: the view is cast for the ivVoice field and also kept as the
    // click source for unbind.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onClick'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlEdt = Utils.findRequiredViewAsType(source, R.id.rl_edt, "field 'rlEdt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edt_enter, "field 'tvEdtEnter' and method 'onClick'");
    target.tvEdtEnter = Utils.castView(view, R.id.tv_edt_enter, "field 'tvEdtEnter'", TextView.class);
    tvEdtEnterClickView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on enter does not send the
    // comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEdt = Utils.findRequiredViewAsType(source, R.id.ll_edt, "field 'llEdt'", LinearLayout.class);
    target.recordingView = Utils.findRequiredViewAsType(source, R.id.recording_view, "field 'recordingView'", RecordingVoiceView.class);
    // The close view is looked up only for its click listener. This reference is what unbind uses
    // to detach it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseClickView = view;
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
    CommentDialog target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.ivVoice = null;
    target.rlEdt = null;
    target.tvEdtEnter = null;
    target.llEdt = null;
    target.recordingView = null;

    // Detaching the listeners drops their reference to the dialog held by the views.
    ivVoiceClickView.setOnClickListener(null);
    ivVoiceClickView = null;
    tvEdtEnterClickView.setOnClickListener(null);
    tvEdtEnterClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
  }
}
