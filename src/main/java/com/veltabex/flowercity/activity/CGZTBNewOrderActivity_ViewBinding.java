/*
 * Connects CGZTBNewOrderActivity's annotated fields to the views in its layout by id, and routes
 * taps on tv_enter to the activity's onClick. Each lookup throws if the view is missing or has the
 * wrong type, so the layout must contain every bound id. unbind reverses this by nulling each
 * field and removing the click listener, and it may run only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class CGZTBNewOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private CGZTBNewOrderActivity target;

  /**
   * The submit view is kept so that unbind can remove its click listener.
   */
  private View view2131297544;

  @UiThread
  public CGZTBNewOrderActivity_ViewBinding(CGZTBNewOrderActivity target) {
    // Binds against the window's decor view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CGZTBNewOrderActivity_ViewBinding(final CGZTBNewOrderActivity target, View source) {
    this.target = target;

    View view;
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.edtGoodsZk = Utils.findRequiredViewAsType(source, R.id.edt_goods_zk, "field 'edtGoodsZk'", EditText.class);
    target.tvAaaaa = Utils.findRequiredViewAsType(source, R.id.tv_aaaaa, "field 'tvAaaaa'", TextView.class);
    target.edtYfPrice = Utils.findRequiredViewAsType(source, R.id.edt_yf_price, "field 'edtYfPrice'", EditText.class);
    target.edtYfZk = Utils.findRequiredViewAsType(source, R.id.edt_yf_zk, "field 'edtYfZk'", EditText.class);
    target.edtOtherPrice = Utils.findRequiredViewAsType(source, R.id.edt_other_price, "field 'edtOtherPrice'", EditText.class);
    target.edtOtherZk = Utils.findRequiredViewAsType(source, R.id.edt_other_zk, "field 'edtOtherZk'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvEndPrice = Utils.findRequiredViewAsType(source, R.id.tv_end_price, "field 'tvEndPrice'", TextView.class);
    // The submit view is looked up once as a plain View, then cast for the field and reused for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view2131297544 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession before passing one on
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CGZTBNewOrderActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvAllPrice = null;
    target.edtGoodsZk = null;
    target.tvAaaaa = null;
    target.edtYfPrice = null;
    target.edtYfZk = null;
    target.edtOtherPrice = null;
    target.edtOtherZk = null;
    target.edtContent = null;
    target.tvEndPrice = null;
    target.tvEnter = null;

    view2131297544.setOnClickListener(null);
    view2131297544 = null;
  }
}
