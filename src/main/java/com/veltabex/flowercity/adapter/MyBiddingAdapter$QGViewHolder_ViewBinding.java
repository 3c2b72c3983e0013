/*
 * Binds the seven TextView fields of MyBiddingAdapter.QGViewHolder to the views inside one bidding
 * list row, and later clears them. The constructor looks up each view by id under the given source
 * view and assigns it to the holder. unbind releases the same fields and can run only once,
 * because it clears the stored target on its first call.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class MyBiddingAdapter$QGViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder while its bindings are live. unbind sets it to null, and a second unbind call
   * detects that.
   */
  private MyBiddingAdapter.QGViewHolder target;

  @UiThread
  public MyBiddingAdapter$QGViewHolder_ViewBinding(MyBiddingAdapter.QGViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or is not a TextView,
    // so a layout change shows up when the holder is built.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNun = Utils.findRequiredViewAsType(source, R.id.tv_goods_nun, "field 'tvGoodsNun'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvQuoteNum = Utils.findRequiredViewAsType(source, R.id.tv_quote_num, "field 'tvQuoteNum'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBiddingAdapter.QGViewHolder target = this.target;
    // A repeated unbind fails loudly here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvGoodsName = null;
    target.tvGoodsNun = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvQuoteNum = null;
    target.tvEnter = null;
  }
}
