/*
 * Wires the views of one published-listing row into its holder: the constructor looks up each
 * required view by id and stores it in the holder's fields, and the delete and edit buttons get
 * click listeners that forward to the holder's onClick. unbind reverses this, clearing fields and
 * listeners, and may run only once per binding.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class PublishMNSeedlingAdapter$GYViewHolder_ViewBinding implements Unbinder {
  private PublishMNSeedlingAdapter.GYViewHolder target;

  /**
   * Views that carry listeners are kept here so unbind can detach those listeners.
   */
  private View tvDeleteView;

  /**
   * The edit button is bound only for clicks and has no holder field, so this is its only
   * reference.
   */
  private View tvEdtView;

  @UiThread
  public PublishMNSeedlingAdapter$GYViewHolder_ViewBinding(
      final PublishMNSeedlingAdapter.GYViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPublishStatus = Utils.findRequiredViewAsType(source, R.id.tv_publish_status, "field 'tvPublishStatus'", TextView.class);
    target.tvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, so a layout change that drops the button breaks row creation.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // The debouncing listener drops repeated taps that arrive before the first is handled; both
    // buttons reach the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edt, "method 'onClick'");
    tvEdtView = view;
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
    PublishMNSeedlingAdapter.GYViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvState = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvPublishStatus = null;
    target.tvPublishName = null;
    target.tvDelete = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvEdtView.setOnClickListener(null);
    tvEdtView = null;
  }
}
