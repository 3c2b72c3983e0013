/*
 * Fills the view fields of PublishNewHMSpecView from views under the source view and routes clicks
 * on the add-child row, the price-unit text and the delete text to the target's onClick. Each
 * lookup is required: Utils throws if the id is missing or the view has the wrong type. unbind
 * nulls every field, detaches the three click listeners and throws if called a second time.
 */
package com.veltabex.flowercity.widget;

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

public class PublishNewHMSpecView_ViewBinding implements Unbinder {
  private PublishNewHMSpecView target;

  /**
   * The three clicked views are kept here only so that unbind can remove their listeners.
   */
  private View addChildClickView;

  private View priceUnitClickView;

  private View deleteClickView;

  @UiThread
  public PublishNewHMSpecView_ViewBinding(PublishNewHMSpecView target) {
    this(target, target);
  }

  @UiThread
  public PublishNewHMSpecView_ViewBinding(final PublishNewHMSpecView target, View source) {
    this.target = target;

    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    target.llTypeChild = Utils.findRequiredViewAsType(source, R.id.ll_type_child, "field 'llTypeChild'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_add_child, "field 'llAddChild' and method 'onClick'");
    target.llAddChild = Utils.castView(view, R.id.ll_add_child, "field 'llAddChild'", LinearLayout.class);
    addChildClickView = view;
    // DebouncingOnClickListener passes a click on to doClick and then ignores further debounced
    // clicks until a reset it posts has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
    // tv_price_unit is the id that PublishHMPriceView.setTextView checks to choose unit names over
    // unit titles.
    view = Utils.findRequiredView(source, R.id.tv_price_unit, "field 'tvPriceUnit' and method 'onClick'");
    target.tvPriceUnit = Utils.castView(view, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    priceUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PublishHMPriceView.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    target.llSpecInfo = Utils.findRequiredViewAsType(source, R.id.ll_spec_info, "field 'llSpecInfo'", LinearLayout.class);
    target.llAllImg = Utils.findRequiredViewAsType(source, R.id.ll_all_img, "field 'llAllImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishNewHMSpecView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNum = null;
    target.llTypeChild = null;
    target.llAddChild = null;
    target.llType = null;
    target.edtPrice = null;
    target.tvPriceUnit = null;
    target.priceView = null;
    target.edtNote = null;
    target.llSpecInfo = null;
    target.llAllImg = null;
    target.tvDelete = null;
    target.llContent = null;

    // Removing the listeners stops these views from calling onClick on a target whose fields are
    // now null.
    addChildClickView.setOnClickListener(null);
    addChildClickView = null;
    priceUnitClickView.setOnClickListener(null);
    priceUnitClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
