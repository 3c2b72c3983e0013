/*
 * ButterKnife view binder for GYNewOrderActivity. The constructor finds each view by id under the
 * source view, which is the window's decor view by default, and assigns it to the activity's
 * fields. The three clickable views also get debouncing listeners that forward the clicked view to
 * target.onClick. unbind reverses this by clearing the fields and detaching the listeners, and a
 * second call throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class GYNewOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it is set to null there to mark the bindings as cleared.
   */
  private GYNewOrderActivity target;

  /**
   * These three views are kept so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View tvAddAddressView;
  private View llAddressView;
  private View tvEnterView;

  @UiThread
  public GYNewOrderActivity_ViewBinding(GYNewOrderActivity target) {
    // The one-argument form binds against the whole window, so it needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GYNewOrderActivity_ViewBinding(final GYNewOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change cannot leave a field silently null.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsUserName = Utils.findRequiredViewAsType(source, R.id.tv_goods_user_name, "field 'tvGoodsUserName'", TextView.class);
    target.tvGoodsAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_address, "field 'tvGoodsAddress'", TextView.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // Views that have both a field and a click handler are looked up once and then cast, so the
    // same View object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onClick'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which adds to the tvEnter disabling
    // done in enter().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GYNewOrderActivity target = this.target;
    // Guards against double unbinding, which would otherwise fail on the already-nulled listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvNum = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvGoodsUserName = null;
    target.tvGoodsAddress = null;
    target.edtNum = null;
    target.edtContent = null;
    target.tvAddAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvEnter = null;
    target.tvHint = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
