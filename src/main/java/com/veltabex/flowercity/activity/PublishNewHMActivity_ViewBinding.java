/*
 * Binds PublishNewHMActivity's fields to its layout views and sends clicks on five views (address,
 * the two type rows, add item and enter) to the activity's onClick(View). Lookups run in the
 * constructor against the given root view. The clickable views are also kept in binder fields so
 * unbind() can detach their listeners after it has cleared the activity's fields. A second
 * unbind() call throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class PublishNewHMActivity_ViewBinding implements Unbinder {
  private PublishNewHMActivity target;

  private View tvAddressView;
  private View llType1View;
  private View llType2View;
  private View tvAddItemView;
  private View tvEnterView;

  @UiThread
  public PublishNewHMActivity_ViewBinding(PublishNewHMActivity target) {
    // Uses the window decor view as the root, so ids are found anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishNewHMActivity_ViewBinding(final PublishNewHMActivity target, View source) {
    this.target = target;

    View view;
    // The address text is both a field and a click target, so it goes through findRequiredView
    // plus castView rather than the one-step AsType lookup.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llFirstSpecInfo = Utils.findRequiredViewAsType(source, R.id.ll_first_spec_info, "field 'llFirstSpecInfo'", LinearLayout.class);
    target.tvType1Title = Utils.findRequiredViewAsType(source, R.id.tv_type_1_title, "field 'tvType1Title'", TextView.class);
    target.tvType1Sub = Utils.findRequiredViewAsType(source, R.id.tv_type_1_sub, "field 'tvType1Sub'", TextView.class);
    // viewType1 is bound as a plain View with no cast, so any view class at this id is accepted;
    // viewType2 below is bound the same way.
    target.viewType1 = Utils.findRequiredView(source, R.id.view_type_1, "field 'viewType1'");
    // llType1 shares onClick(View) with the other four clickable views, so the activity must
    // branch on the clicked view's id to tell the two type rows apart.
    view = Utils.findRequiredView(source, R.id.ll_type_1, "field 'llType1' and method 'onClick'");
    target.llType1 = Utils.castView(view, R.id.ll_type_1, "field 'llType1'", LinearLayout.class);
    llType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvType2Title = Utils.findRequiredViewAsType(source, R.id.tv_type_2_title, "field 'tvType2Title'", TextView.class);
    target.tvType2Sub = Utils.findRequiredViewAsType(source, R.id.tv_type_2_sub, "field 'tvType2Sub'", TextView.class);
    target.viewType2 = Utils.findRequiredView(source, R.id.view_type_2, "field 'viewType2'");
    view = Utils.findRequiredView(source, R.id.ll_type_2, "field 'llType2' and method 'onClick'");
    target.llType2 = Utils.castView(view, R.id.ll_type_2, "field 'llType2'", LinearLayout.class);
    llType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llFirstSpecImg = Utils.findRequiredViewAsType(source, R.id.ll_first_spec_img, "field 'llFirstSpecImg'", LinearLayout.class);
    target.llOtherSpec = Utils.findRequiredViewAsType(source, R.id.ll_other_spec, "field 'llOtherSpec'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_item, "field 'tvAddItem' and method 'onClick'");
    target.tvAddItem = Utils.castView(view, R.id.tv_add_item, "field 'tvAddItem'", TextView.class);
    tvAddItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvHmpz is bound last, only as a TextView, and gets no listener.
    target.tvHmpz = Utils.findRequiredViewAsType(source, R.id.tv_hmpz, "field 'tvHmpz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before teardown, so a repeated call fails at the
    // null check instead of clearing the fields again.
    PublishNewHMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all sixteen activity fields bound in the constructor so the activity holds no view
    // references after unbind.
    target.tvAddress = null;
    target.llFirstSpecInfo = null;
    target.tvType1Title = null;
    target.tvType1Sub = null;
    target.viewType1 = null;
    target.llType1 = null;
    target.tvType2Title = null;
    target.tvType2Sub = null;
    target.viewType2 = null;
    target.llType2 = null;
    target.llType = null;
    target.llFirstSpecImg = null;
    target.llOtherSpec = null;
    target.tvAddItem = null;
    target.tvEnter = null;
    target.tvHmpz = null;

    // Listeners are removed through the binder's own view references, because the activity's
    // fields were already nulled above.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llType1View.setOnClickListener(null);
    llType1View = null;
    llType2View.setOnClickListener(null);
    llType2View = null;
    tvAddItemView.setOnClickListener(null);
    tvAddItemView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
