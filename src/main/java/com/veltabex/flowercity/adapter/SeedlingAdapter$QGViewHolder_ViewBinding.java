/*
 * Connects a SeedlingAdapter.QGViewHolder to the views of one item layout. The constructor
 * resolves nine ids under source and stores each in the matching holder field. unbind detaches the
 * holder and nulls those same fields. Both layouts that SeedlingAdapter may inflate for this
 * holder must therefore contain all nine ids, including iv_select and tv_quote_num.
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

public class SeedlingAdapter$QGViewHolder_ViewBinding implements Unbinder {
  private SeedlingAdapter.QGViewHolder target;

  @UiThread
  public SeedlingAdapter$QGViewHolder_ViewBinding(SeedlingAdapter.QGViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so inflating a layout without one of these ids throws here, with
    // the quoted field name in the message.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNun = Utils.findRequiredViewAsType(source, R.id.tv_goods_nun, "field 'tvGoodsNun'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivHui = Utils.findRequiredViewAsType(source, R.id.iv_hui, "field 'ivHui'", ImageView.class);
    target.ivCheng = Utils.findRequiredViewAsType(source, R.id.iv_cheng, "field 'ivCheng'", ImageView.class);
    target.tvQuoteNum = Utils.findRequiredViewAsType(source, R.id.tv_quote_num, "field 'tvQuoteNum'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeedlingAdapter.QGViewHolder target = this.target;
    // Guards against unbinding twice: once target has been cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodsNun = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.ivHui = null;
    target.ivCheng = null;
    target.tvQuoteNum = null;
    target.ivSelect = null;
  }
}
