/*
 * Binds the avatar, name, time, five star images and content view of HMXGScoreAdapter.ViewHolder
 * by id, and sets each field to null again on unbind. The constructor must run before the holder's
 * fields are used. unbind may run once: it clears the holder reference before the fields, so a
 * second call finds null and throws IllegalStateException.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;

public class HMXGScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HMXGScoreAdapter.ViewHolder target;

  @UiThread
  public HMXGScoreAdapter$ViewHolder_ViewBinding(HMXGScoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The five stars have separate ids, iv_star_1 through iv_star_5. Each must exist in the item
    // layout, or the lookup throws with its field named.
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star_1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star_2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star_3, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star_4, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star_5, "field 'ivStar5'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HMXGScoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.tvContent = null;
  }
}
