package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class MyVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyVideoListAdapter.ViewHolder target;

  @UiThread
  public MyVideoListAdapter$ViewHolder_ViewBinding(MyVideoListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'ivVideoImg'", ImageView.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // rlImg is a plain View, so no cast is applied.
    target.rlImg = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoImg = null;
    target.tvViewNum = null;
    target.tvCommentNum = null;
    target.tvTime = null;
    target.rlImg = null;
  }
}
