/*
 * Attaches a SelectBrotherAdapter.ViewHolder to its item views. The constructor resolves six ids
 * under source, including a CircleImageView avatar and an HMXGServiceTagView tag row, and stores
 * each in the holder. unbind detaches the holder and nulls the same six fields. Each lookup throws
 * if its id is missing or the view is not of the requested class.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.HMXGServiceTagView;

public class SelectBrotherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectBrotherAdapter.ViewHolder target;

  @UiThread
  public SelectBrotherAdapter$ViewHolder_ViewBinding(SelectBrotherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", HMXGServiceTagView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBrotherAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.llTag = null;
    target.tvAddress = null;
    target.tvDistance = null;
  }
}
