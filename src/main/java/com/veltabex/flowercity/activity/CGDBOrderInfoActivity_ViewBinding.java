/*
 * Connects the views of CGDBOrderInfoActivity's layout to that activity's fields and sends clicks
 * on ten of those views to its onClick method. The second constructor looks up every required view
 * under a root view, checks its type, and stores it on the target. For each clickable view it also
 * keeps its own reference and installs a debouncing listener. unbind undoes all of this: it clears
 * the target's view fields, then detaches every listener through the kept references. It can run
 * only once per binding.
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

import com.veltabex.flowercity.R;

public class CGDBOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Setting it to null there is what marks the bindings as
   * cleared, and a second unbind checks exactly this.
   */
  private CGDBOrderInfoActivity target;

  /**
   * This field and the nine other View fields below keep the clickable views, so unbind can remove
   * their listeners after the target's own fields are already null. Each one is assigned in the
   * constructor before its listener is set.
   */
  private View viewSource;

  private View view2131297494;

  private View view2131296797;

  private View viewSource1;

  private View view2131297612;

  private View viewSource2;

  private View viewSource3;

  private View view2131297613;

  private View view2131297685;

  private View view2131296637;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs. Otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public CGDBOrderInfoActivity_ViewBinding(CGDBOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CGDBOrderInfoActivity_ViewBinding(final CGDBOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted description is the text that appears in that exception's message.
    target.tvOrderNum1 = Utils.findRequiredViewAsType(source, R.id.tv_order_num1, "field 'tvOrderNum1'", TextView.class);
    // Clickable views take two steps: the untyped view is kept for the listener and for unbind,
    // while castView checks the type only for the field assignment.
    view = Utils.findRequiredView(source, R.id.tv_cop1, "field 'tvCop1' and method 'onClick'");
    target.tvCop1 = Utils.castView(view, R.id.tv_cop1, "field 'tvCop1'", TextView.class);
    viewSource = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same target.onClick, which has to tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    // Display-only views like this one get a field but no listener and no kept reference, so
    // unbind only nulls them.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llAllImg = Utils.findRequiredViewAsType(source, R.id.ll_all_img, "field 'llAllImg'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvAllTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_total_price, "field 'tvAllTotalPrice'", TextView.class);
    target.tvPostFee = Utils.findRequiredViewAsType(source, R.id.tv_post_fee, "field 'tvPostFee'", TextView.class);
    target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tv_other_fee, "field 'tvOtherFee'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvOrderNum2 = Utils.findRequiredViewAsType(source, R.id.tv_order_num2, "field 'tvOrderNum2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cop2, "field 'tvCop2' and method 'onClick'");
    target.tvCop2 = Utils.castView(view, R.id.tv_cop2, "field 'tvCop2'", TextView.class);
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOfferTime = Utils.findRequiredViewAsType(source, R.id.tv_offer_time, "field 'tvOfferTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onClick'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu1, "field 'tvKefu1' and method 'onClick'");
    target.tvKefu1 = Utils.castView(view, R.id.tv_kefu1, "field 'tvKefu1'", TextView.class);
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llOption1 sits among the clickable views but is display-only: it gets no listener and no
    // kept reference.
    target.llOption1 = Utils.findRequiredViewAsType(source, R.id.ll_option1, "field 'llOption1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu2, "field 'tvKefu2' and method 'onClick'");
    target.tvKefu2 = Utils.castView(view, R.id.tv_kefu2, "field 'tvKefu2'", TextView.class);
    view2131297613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOption2 = Utils.findRequiredViewAsType(source, R.id.ll_option2, "field 'llOption2'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llOfferTime = Utils.findRequiredViewAsType(source, R.id.ll_offer_time, "field 'llOfferTime'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_price_info, "field 'tvPriceInfo' and method 'onClick'");
    target.tvPriceInfo = Utils.castView(view, R.id.tv_price_info, "field 'tvPriceInfo'", TextView.class);
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the others, ivList is checked against ImageView, so changing its tag in the layout to
    // another widget type makes this cast throw.
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onClick'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    view2131296637 = view;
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
    // A local copy is taken before the field is cleared, so the activity's fields can still be
    // reached below.
    CGDBOrderInfoActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing, so the owner must call it
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no views, and any later use of these fields by the
    // activity sees null.
    target.tvOrderNum1 = null;
    target.tvCop1 = null;
    target.tvState = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvDesc = null;
    target.llAllImg = null;
    target.llGoods = null;
    target.tvAllTotalPrice = null;
    target.tvPostFee = null;
    target.tvOtherFee = null;
    target.tvDiscount = null;
    target.tvCommission = null;
    target.tvOrderTotal = null;
    target.tvPayPrice = null;
    target.tvCreatetime = null;
    target.tvOrderNum2 = null;
    target.tvCop2 = null;
    target.tvOfferTime = null;
    target.tvPayTime = null;
    target.llKefu = null;
    target.tvCancel = null;
    target.tvKefu1 = null;
    target.tvPay = null;
    target.llOption1 = null;
    target.tvContact = null;
    target.tvKefu2 = null;
    target.llOption2 = null;
    target.llPrice = null;
    target.llOfferTime = null;
    target.llPayTime = null;
    target.tvPriceInfo = null;
    target.ivList = null;

    // The listeners are detached through the kept references because the target's matching fields
    // were already nulled above.
    viewSource.setOnClickListener(null);
    viewSource = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
