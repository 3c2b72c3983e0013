/*
 * Binds the views of one MyBiddingQuotePriceAdapter.ViewHolder row and sends clicks on three of
 * them to the holder. The constructor resolves sixteen views by id and assigns them to the
 * holder's fields. The phone, chat and shop views also get a click listener that forwards to the
 * holder's onClick, which tells them apart by id. unbind clears the fields, removes the three
 * listeners, and may be called only once.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.ImageListView;

public class MyBiddingQuotePriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBiddingQuotePriceAdapter.ViewHolder target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * holder's fields are cleared.
   */
  private View tvPhoneView;

  private View tvChatView;

  private View llShopView;

  @UiThread
  public MyBiddingQuotePriceAdapter$ViewHolder_ViewBinding(final MyBiddingQuotePriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then cast for the field and kept for
    // the listener.
    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivMeng = Utils.findRequiredViewAsType(source, R.id.iv_meng, "field 'ivMeng'", ImageView.class);
    target.ivCheng = Utils.findRequiredViewAsType(source, R.id.iv_cheng, "field 'ivCheng'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // findRequiredView throws if the id is absent. The description names both the field and the
    // onClick method, so the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    // castView throws if the view is not a TextView. It runs before the listener is attached, so a
    // wrong layout never gets a half-wired click.
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one. A quick double
    // tap therefore calls onClick once, which matters here because the phone click starts a
    // network request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target captured here is the constructor's final parameter, not the field, so the
        // listener keeps working after unbind nulls the field, until its listener is removed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shop area is a LinearLayout, so the whole block is clickable, not just a text view.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onClick'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are display-only and get no listener.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvScj = Utils.findRequiredViewAsType(source, R.id.tv_scj, "field 'tvScj'", TextView.class);
    target.tvDhj = Utils.findRequiredViewAsType(source, R.id.tv_dhj, "field 'tvDhj'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.tvBcsm = Utils.findRequiredViewAsType(source, R.id.tv_bcsm, "field 'tvBcsm'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBiddingQuotePriceAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvGoodsName = null;
    target.ivMeng = null;
    target.ivCheng = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvPhone = null;
    target.tvChat = null;
    target.llShop = null;
    target.tvPrice = null;
    target.tvScj = null;
    target.tvDhj = null;
    target.tvSelectAddress = null;
    target.tvBcsm = null;
    target.imgView = null;

    // Removing the listeners stops the row's views from holding a reference to the holder through
    // the anonymous classes.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
  }
}
