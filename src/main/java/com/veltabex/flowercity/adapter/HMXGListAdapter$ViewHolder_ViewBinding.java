/*
 * Binds the seven views of HMXGListAdapter.ViewHolder by id, among them the circular avatar and
 * the HMXGServiceTagView, and sets them to null again on unbind. The holder reference doubles as
 * the bound flag: unbind clears it first, so a second call throws IllegalStateException.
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
import com.veltabex.flowercity.widget.HMXGServiceTagView;

public class HMXGListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HMXGListAdapter.ViewHolder target;

  @UiThread
  public HMXGListAdapter$ViewHolder_ViewBinding(HMXGListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes the lookup throw with the field named in the
    // message, so the item layout must define all seven.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", HMXGServiceTagView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HMXGListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivSelect = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.llTag = null;
    target.tvAddress = null;
    target.tvDistance = null;
  }
}
