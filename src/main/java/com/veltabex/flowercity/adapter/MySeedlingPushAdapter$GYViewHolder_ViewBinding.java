/*
 * Binds the five views of a seedling list row to the holder's fields and clears them again on
 * unbind. The constructor looks up each id under the row's root view and casts the result to the
 * field's type. unbind nulls every field and drops the holder, so it can succeed only once per
 * binding.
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

public class MySeedlingPushAdapter$GYViewHolder_ViewBinding implements Unbinder {
  private MySeedlingPushAdapter.GYViewHolder target;

  @UiThread
  public MySeedlingPushAdapter$GYViewHolder_ViewBinding(MySeedlingPushAdapter.GYViewHolder target, View source) {
    this.target = target;

    // Each lookup names the field in its description string, so a missing or wrongly typed view in
    // the layout fails with a message that names the field.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySeedlingPushAdapter.GYViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.ivSelect = null;
  }
}
