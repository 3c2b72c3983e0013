/*
 * Wires BuyOrderActivity's fields to views found under a root view, sends taps on ten of them to
 * the activity's onClick, and clears it all in unbind. Most fields are bound for display only.
 * Each clickable view is fetched untyped, cast into the target field, copied into a private field
 * and given a debouncing listener that calls back into the target. Besides platform widgets, the
 * layout must supply CircleImageView, OrderHintView and ImageListView at their ids, or
 * construction throws. unbind nulls every target field, then detaches listeners through the
 * private copies, and may run only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.ImageListView;
import com.veltabex.flowercity.widget.OrderHintView;

public class BuyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a null here means the bindings are
   * already gone.
   */
  private BuyOrderActivity target;

  /**
   * Ten private copies of the clickable views are needed because unbind nulls the target's own
   * references before it detaches listeners.
   */
  private View orderNumClickable;
  private View refundClickable;
  private View chat1Clickable;
  private View goodsInfoClickable;
  private View bottomLeftClickable;
  private View bottomRightClickable;
  private View phoneClickable;
  private View otherInfoClickable;
  private View expressInfoClickable;
  private View driverMobileClickable;

  @UiThread
  public BuyOrderActivity_ViewBinding(BuyOrderActivity target) {
    // Uses the decor view so ids anywhere in the window are found. Call it only after the content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderActivity_ViewBinding(final BuyOrderActivity target, View source) {
    this.target = target;

    View view;
    // A typed lookup of a library view: if the layout puts any other class at iv_head, the cast
    // check throws IllegalStateException naming field 'ivHead'.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Each clickable binding does one lookup, a typed cast into the target field, a private copy,
    // then a listener. The description mentions method 'onClick', so a missing id is reported
    // against both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum' and method 'onClick'");
    target.tvOrderNum = Utils.castView(view, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    orderNumClickable = view;
    // DebouncingOnClickListener swallows a second tap that comes before the first has been
    // released on the main thread. doClick runs only for the accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same target.onClick, which has only the passed view to tell
        // which control was tapped.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    refundClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_1, "field 'tvChat1' and method 'onClick'");
    target.tvChat1 = Utils.castView(view, R.id.tv_chat_1, "field 'tvChat1'", TextView.class);
    chat1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_info, "field 'tvGoodsInfo' and method 'onClick'");
    target.tvGoodsInfo = Utils.castView(view, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    goodsInfoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSpecInfo = Utils.findRequiredViewAsType(source, R.id.tv_spec_info, "field 'tvSpecInfo'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressUser = Utils.findRequiredViewAsType(source, R.id.tv_address_user, "field 'tvAddressUser'", TextView.class);
    target.tvEndPrice = Utils.findRequiredViewAsType(source, R.id.tv_end_price, "field 'tvEndPrice'", TextView.class);
    // Both the row container and its text view are bound, such as llEndPrice beside tvEndPrice,
    // giving the activity a separate handle on each.
    target.llEndPrice = Utils.findRequiredViewAsType(source, R.id.ll_end_price, "field 'llEndPrice'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvOtherPrice = Utils.findRequiredViewAsType(source, R.id.tv_other_price, "field 'tvOtherPrice'", TextView.class);
    target.llOtherPrice = Utils.findRequiredViewAsType(source, R.id.ll_other_price, "field 'llOtherPrice'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // tvHint is declared as OrderHintView, so the element at tv_hint must be that class or a
    // subclass, or castView throws.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", OrderHintView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onClick'");
    target.tvBottomLeft = Utils.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    bottomLeftClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onClick'");
    target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    bottomRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Image views are clickable too: iv_phone here and iv_driver_mobile below are cast to
    // ImageView rather than TextView.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    phoneClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_other_info, "field 'tvOtherInfo' and method 'onClick'");
    target.tvOtherInfo = Utils.castView(view, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    otherInfoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_express_info, "field 'tvExpressInfo' and method 'onClick'");
    target.tvExpressInfo = Utils.castView(view, R.id.tv_express_info, "field 'tvExpressInfo'", TextView.class);
    expressInfoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    // imgExpress must be an ImageListView. It is bound for display only, with no listener from
    // this class.
    target.imgExpress = Utils.findRequiredViewAsType(source, R.id.img_express, "field 'imgExpress'", ImageListView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.llExpress0 = Utils.findRequiredViewAsType(source, R.id.ll_express_0, "field 'llExpress0'", LinearLayout.class);
    target.llExpress1 = Utils.findRequiredViewAsType(source, R.id.ll_express_1, "field 'llExpress1'", LinearLayout.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_driver_mobile, "field 'ivDriverMobile' and method 'onClick'");
    target.ivDriverMobile = Utils.castView(view, R.id.iv_driver_mobile, "field 'ivDriverMobile'", ImageView.class);
    driverMobileClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDriverCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_driver_car_number, "field 'tvDriverCarNumber'", TextView.class);
    target.tvDriverCar = Utils.findRequiredViewAsType(source, R.id.tv_driver_car, "field 'tvDriverCar'", TextView.class);
    target.llExpress2 = Utils.findRequiredViewAsType(source, R.id.ll_express_2, "field 'llExpress2'", LinearLayout.class);
    target.llExpressImg = Utils.findRequiredViewAsType(source, R.id.ll_express_img, "field 'llExpressImg'", LinearLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.llGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_price, "field 'llGoodsPrice'", LinearLayout.class);
    target.tvYongHint = Utils.findRequiredViewAsType(source, R.id.tv_yong_hint, "field 'tvYongHint'", TextView.class);
    target.tvYongPrice = Utils.findRequiredViewAsType(source, R.id.tv_yong_price, "field 'tvYongPrice'", TextView.class);
    target.tvEnbPrice = Utils.findRequiredViewAsType(source, R.id.tv_enb_price, "field 'tvEnbPrice'", TextView.class);
    // This is the last lookup. A failure anywhere above leaves earlier target fields assigned and
    // earlier listeners attached, because the constructor undoes nothing on error.
    target.llYong = Utils.findRequiredViewAsType(source, R.id.ll_yong, "field 'llYong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyOrderActivity target = this.target;
    // A second call throws here. Because target is nulled immediately after, the check covers
    // every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every target field bound above, display-only and clickable alike, so the activity no
    // longer holds references to the views.
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvOrderNum = null;
    target.tvRefund = null;
    target.tvChat1 = null;
    target.tvCateName = null;
    target.tvGoodsInfo = null;
    target.tvSpecInfo = null;
    target.tvBuyNum = null;
    target.tvMemo = null;
    target.tvAddress = null;
    target.tvAddressUser = null;
    target.tvEndPrice = null;
    target.llEndPrice = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tvOtherPrice = null;
    target.llOtherPrice = null;
    target.tvAllPrice = null;
    target.tvHint = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.ivPhone = null;
    target.llBottom = null;
    target.tvOtherInfo = null;
    target.tvExpressName = null;
    target.tvExpressInfo = null;
    target.tvExpressNo = null;
    target.imgExpress = null;
    target.llExpress = null;
    target.llExpress0 = null;
    target.llExpress1 = null;
    target.tvDriverName = null;
    target.ivDriverMobile = null;
    target.tvDriverCarNumber = null;
    target.tvDriverCar = null;
    target.llExpress2 = null;
    target.llExpressImg = null;
    target.tvGoodsPrice = null;
    target.llGoodsPrice = null;
    target.tvYongHint = null;
    target.tvYongPrice = null;
    target.tvEnbPrice = null;
    target.llYong = null;

    // Detaches through the private copies, since the target fields for these views were nulled
    // above. Removing each listener also drops the activity reference its anonymous class
    // captured.
    orderNumClickable.setOnClickListener(null);
    orderNumClickable = null;
    refundClickable.setOnClickListener(null);
    refundClickable = null;
    chat1Clickable.setOnClickListener(null);
    chat1Clickable = null;
    goodsInfoClickable.setOnClickListener(null);
    goodsInfoClickable = null;
    bottomLeftClickable.setOnClickListener(null);
    bottomLeftClickable = null;
    bottomRightClickable.setOnClickListener(null);
    bottomRightClickable = null;
    phoneClickable.setOnClickListener(null);
    phoneClickable = null;
    otherInfoClickable.setOnClickListener(null);
    otherInfoClickable = null;
    expressInfoClickable.setOnClickListener(null);
    expressInfoClickable = null;
    // Each clickable field is non-null here, since an instance exists only after the constructor
    // assigned all ten, so these calls need no null check.
    driverMobileClickable.setOnClickListener(null);
    driverMobileClickable = null;
  }
}
