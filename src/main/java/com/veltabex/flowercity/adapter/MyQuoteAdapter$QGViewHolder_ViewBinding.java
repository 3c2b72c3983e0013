/*
 * Fills a MyQuoteAdapter.QGViewHolder with the nine views of a quote row: goods name, quantity,
 * time, content, address, two badge images, quote count and tv_enter. Each id is a required lookup
 * in the row view, so building the holder fails if the layout lacks one of them. No listeners are
 * set here, because the holder attaches its own. unbind sets all nine fields to null and can run
 * only once.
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

public class MyQuoteAdapter$QGViewHolder_ViewBinding implements Unbinder {
  private MyQuoteAdapter.QGViewHolder target;

  @UiThread
  public MyQuoteAdapter$QGViewHolder_ViewBinding(MyQuoteAdapter.QGViewHolder target, View source) {
    this.target = target;

    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNun = Utils.findRequiredViewAsType(source, R.id.tv_goods_nun, "field 'tvGoodsNun'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivHui = Utils.findRequiredViewAsType(source, R.id.iv_hui, "field 'ivHui'", ImageView.class);
    target.ivCheng = Utils.findRequiredViewAsType(source, R.id.iv_cheng, "field 'ivCheng'", ImageView.class);
    target.tvQuoteNum = Utils.findRequiredViewAsType(source, R.id.tv_quote_num, "field 'tvQuoteNum'", TextView.class);
    // tvEnter must be resolved here, because the holder's constructor uses it right after binding
    // to set its text and visibility.
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuoteAdapter.QGViewHolder target = this.target;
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
    target.tvEnter = null;
  }
}
