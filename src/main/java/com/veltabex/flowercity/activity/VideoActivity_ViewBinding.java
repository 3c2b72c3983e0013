/*
 * Finds VideoActivity's player and back image by id in a given root view and stores them on the
 * activity. A debouncing listener on the back image calls the activity's no-argument onClick.
 * unbind nulls both fields, removes the listener and clears the target, and it can succeed only
 * once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.SampleCoverVideo;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Kept only so unbind can remove the back image's listener.
   */
  private View view2131296581;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searches the whole window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SampleCoverVideo.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ivBack = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
