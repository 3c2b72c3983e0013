/*
 * Connects a SeedlingAdapter.GYViewHolder to the views inside one item layout, then releases them.
 * The constructor finds each view by id under source and stores it in the matching holder field.
 * unbind detaches the holder and nulls every field the constructor set. Build the binding before
 * calling unbind, and call unbind only once for each binding.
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

public class SeedlingAdapter$GYViewHolder_ViewBinding implements Unbinder {
  private SeedlingAdapter.GYViewHolder target;

  @UiThread
  public SeedlingAdapter$GYViewHolder_ViewBinding(SeedlingAdapter.GYViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. The quoted
    // field name is used only in the error raised when the view is missing or of the wrong class,
    // so a layout without any of these ids fails here.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivHui = Utils.findRequiredViewAsType(source, R.id.iv_hui, "field 'ivHui'", ImageView.class);
    target.ivCheng = Utils.findRequiredViewAsType(source, R.id.iv_cheng, "field 'ivCheng'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeedlingAdapter.GYViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what makes a repeat call reach the check
    // above.
    this.target = null;

    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.ivHui = null;
    target.ivCheng = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.ivSelect = null;
  }
}
