/*
 * Binds a recommended-seedling card's views into its holder by id and clears them again on unbind;
 * no click listeners are attached here, since the holder listens on its root view itself.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class RecommendSeedlingAdapter$GYViewHolder_ViewBinding implements Unbinder {
  private RecommendSeedlingAdapter.GYViewHolder target;

  @UiThread
  public RecommendSeedlingAdapter$GYViewHolder_ViewBinding(
      RecommendSeedlingAdapter.GYViewHolder target, View source) {
    this.target = target;

    // rlTitle is looked up without a type cast because the holder only needs its layout params.
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    // Each lookup throws if the layout lacks the id, so a missing view fails when the card is
    // created instead of when it is filled.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSeedlingAdapter.GYViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvDistance = null;
  }
}
