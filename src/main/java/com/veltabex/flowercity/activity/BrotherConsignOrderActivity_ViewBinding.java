/*
 * Binds the views of an order-detail screen layout to the fields of a BrotherConsignOrderActivity
 * and routes clicks on twelve of those views to the activity's single onClick method. Construction
 * does all the work: each view is looked up by resource id under a root view and assigned to the
 * activity field of the same name, and each clickable view is also kept here so its listener can
 * be removed later. unbind reverses both steps and can run only once per binding. The activity
 * must have inflated its layout before construction, and should call unbind when its views are no
 * longer needed.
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

/**
 * Implements ButterKnife's Unbinder, so whoever created the binding can release the view
 * references and listeners through that interface alone.
 */
public class BrotherConsignOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, and unbind treats null as
   * the sign that the binding was already cleared.
   */
  private BrotherConsignOrderActivity target;

  /**
   * This and the eleven fields below it hold only the views that received a click listener; unbind
   * needs them to detach those listeners, because the matching fields on the activity are nulled
   * first.
   */
  private View tvOrderNumView;

  private View tvRefundView;

  private View tvChat1View;

  private View tvGoodsInfoView;

  private View tvEdtPriceView;

  private View tvEdtOtherPriceView;

  private View tvBottomLeftView;

  private View tvBottomRightView;

  private View ivPhoneView;

  private View tvOtherInfoView;

  private View tvExpressInfoView;

  private View ivDriverMobileView;

  /**
   * Convenience form that binds against the window's decor view, so every id in the activity's
   * content layout can be found. It must run after setContentView, or the required lookups below
   * will not find their views.
   */
  @UiThread
  public BrotherConsignOrderActivity_ViewBinding(BrotherConsignOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent under source or the view has the wrong class,
   * so a layout change that drops or retypes one of these views fails here rather than later with
   * a null field. The target parameter is final because the anonymous listeners capture it.
   */
  @UiThread
  public BrotherConsignOrderActivity_ViewBinding(final BrotherConsignOrderActivity target,
      View source) {
    // Stored only so unbind can clear the activity's fields; the click listeners use the captured
    // parameter, not this field.
    this.target = target;

    // Reused scratch variable for the clickable views, which need the plain View for both the cast
    // and the listener.
    View view;
    // The quoted text is the description ButterKnife puts in the exception message when the lookup
    // fails, naming the field that could not be bound.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Clickable views take two steps: find the view untyped, then cast it, so one lookup serves
    // both the field assignment and the listener registration.
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum' and method 'onClick'");
    target.tvOrderNum = Utils.castView(view, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // Kept so unbind can remove this view's listener even after target.tvOrderNum has been set to
    // null.
    tvOrderNumView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled on the
    // main thread, so a fast double tap here reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve clickable views forward to this same method with the clicked view, so onClick
        // has to tell them apart, typically by v.getId(); adding a new clickable view means
        // handling its id there too.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_1, "field 'tvChat1' and method 'onClick'");
    target.tvChat1 = Utils.castView(view, R.id.tv_chat_1, "field 'tvChat1'", TextView.class);
    tvChat1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain fields with no listener use the one-step typed lookup and need no separate View field
    // here.
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_info, "field 'tvGoodsInfo' and method 'onClick'");
    target.tvGoodsInfo = Utils.castView(view, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    tvGoodsInfoView = view;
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
    // The LinearLayout containers bound below wrap the price and express sections; binding them as
    // layouts lets the activity show or hide each section as a whole.
    target.llEndPrice = Utils.findRequiredViewAsType(source, R.id.ll_end_price, "field 'llEndPrice'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edt_price, "field 'tvEdtPrice' and method 'onClick'");
    target.tvEdtPrice = Utils.castView(view, R.id.tv_edt_price, "field 'tvEdtPrice'", TextView.class);
    tvEdtPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvOtherPrice = Utils.findRequiredViewAsType(source, R.id.tv_other_price, "field 'tvOtherPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edt_other_price, "field 'tvEdtOtherPrice' and method 'onClick'");
    target.tvEdtOtherPrice = Utils.castView(view, R.id.tv_edt_other_price, "field 'tvEdtOtherPrice'", TextView.class);
    tvEdtOtherPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOtherPrice = Utils.findRequiredViewAsType(source, R.id.ll_other_price, "field 'llOtherPrice'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // tvHint is typed as the app's OrderHintView, so the view with this id in the layout must be
    // that class or a subclass, or the cast fails.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", OrderHintView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onClick'");
    target.tvBottomLeft = Utils.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    tvBottomLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onClick'");
    target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    tvBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_other_info, "field 'tvOtherInfo' and method 'onClick'");
    target.tvOtherInfo = Utils.castView(view, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    tvOtherInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_express_info, "field 'tvExpressInfo' and method 'onClick'");
    target.tvExpressInfo = Utils.castView(view, R.id.tv_express_info, "field 'tvExpressInfo'", TextView.class);
    tvExpressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    // imgExpress must be the app's ImageListView; as with every typed lookup, a different class in
    // the layout throws here.
    target.imgExpress = Utils.findRequiredViewAsType(source, R.id.img_express, "field 'imgExpress'", ImageListView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.llExpress0 = Utils.findRequiredViewAsType(source, R.id.ll_express_0, "field 'llExpress0'", LinearLayout.class);
    target.llExpress1 = Utils.findRequiredViewAsType(source, R.id.ll_express_1, "field 'llExpress1'", LinearLayout.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_driver_mobile, "field 'ivDriverMobile' and method 'onClick'");
    target.ivDriverMobile = Utils.castView(view, R.id.iv_driver_mobile, "field 'ivDriverMobile'", ImageView.class);
    ivDriverMobileView = view;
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
    target.llYong = Utils.findRequiredViewAsType(source, R.id.ll_yong, "field 'llYong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrotherConsignOrderActivity target = this.target;
    // A second call throws instead of silently doing nothing, which makes a double unbind show up
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the activity even though
    // the local variable still does for the rest of this method.
    this.target = null;

    // Nulling every bound field releases the activity's references to the views; any activity code
    // that touches these fields after unbind will hit a NullPointerException.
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
    target.tvEdtPrice = null;
    target.llPrice = null;
    target.tvOtherPrice = null;
    target.tvEdtOtherPrice = null;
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

    // Each listener's anonymous class holds the activity through the captured target, so removing
    // it breaks that reference from the view back to the activity. The stored view is then nulled
    // so this binding no longer keeps the view.
    tvOrderNumView.setOnClickListener(null);
    tvOrderNumView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    tvChat1View.setOnClickListener(null);
    tvChat1View = null;
    tvGoodsInfoView.setOnClickListener(null);
    tvGoodsInfoView = null;
    tvEdtPriceView.setOnClickListener(null);
    tvEdtPriceView = null;
    tvEdtOtherPriceView.setOnClickListener(null);
    tvEdtOtherPriceView = null;
    tvBottomLeftView.setOnClickListener(null);
    tvBottomLeftView = null;
    tvBottomRightView.setOnClickListener(null);
    tvBottomRightView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvOtherInfoView.setOnClickListener(null);
    tvOtherInfoView = null;
    tvExpressInfoView.setOnClickListener(null);
    tvExpressInfoView = null;
    // The twelve views released here are the same set given listeners in the constructor; a new
    // clickable view needs both a stored field and a matching pair of lines here.
    ivDriverMobileView.setOnClickListener(null);
    ivDriverMobileView = null;
  }
}
