/*
 * Connects the activity's view fields to views found by id and routes taps on the three mode tabs
 * and the confirm button to target.onClick. The one-argument constructor searches the window's
 * decor view; the two-argument one searches the given source. Each lookup requires the view to
 * exist and to have the field's declared type. The clickable views are also kept here so unbind
 * can detach their listeners; unbind clears every field and may run only once.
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
import com.veltabex.flowercity.view.AddMediaView;

public class BrotherConsignOrderSendActivity_ViewBinding implements Unbinder {
  private BrotherConsignOrderSendActivity target;

  /**
   * Kept only so unbind can remove the click listener from this same view; the same holds for the
   * three view fields below.
   */
  private View viewTvType1;

  private View viewTvType2;

  private View viewTvType0;

  private View viewTvEnter;

  @UiThread
  public BrotherConsignOrderSendActivity_ViewBinding(BrotherConsignOrderSendActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrotherConsignOrderSendActivity_ViewBinding(final BrotherConsignOrderSendActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and appears in the error if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tvType1' and method 'onClick'");
    target.tvType1 = Utils.castView(view, R.id.tv_type_1, "field 'tvType1'", TextView.class);
    viewTvType1 = view;
    // Drops rapid repeat taps, then forwards the tap to target.onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_2, "field 'tvType2' and method 'onClick'");
    target.tvType2 = Utils.castView(view, R.id.tv_type_2, "field 'tvType2'", TextView.class);
    viewTvType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_0, "field 'tvType0' and method 'onClick'");
    target.tvType0 = Utils.castView(view, R.id.tv_type_0, "field 'tvType0'", TextView.class);
    viewTvType0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step; each must exist in the layout
    // and match its field's declared type.
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'llType1'", TextView.class);
    target.edtExpressName = Utils.findRequiredViewAsType(source, R.id.edt_express_name, "field 'edtExpressName'", EditText.class);
    target.edtExpressNo = Utils.findRequiredViewAsType(source, R.id.edt_express_no, "field 'edtExpressNo'", EditText.class);
    target.llType0 = Utils.findRequiredViewAsType(source, R.id.ll_type_0, "field 'llType0'", LinearLayout.class);
    target.edtDriverName = Utils.findRequiredViewAsType(source, R.id.edt_driver_name, "field 'edtDriverName'", EditText.class);
    target.edtDriverMobile = Utils.findRequiredViewAsType(source, R.id.edt_driver_mobile, "field 'edtDriverMobile'", EditText.class);
    target.edtDriverCarNumber = Utils.findRequiredViewAsType(source, R.id.edt_driver_car_number, "field 'edtDriverCarNumber'", EditText.class);
    target.edtDriverCarExterior = Utils.findRequiredViewAsType(source, R.id.edt_driver_car_exterior, "field 'edtDriverCarExterior'", EditText.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type_2, "field 'llType2'", LinearLayout.class);
    target.addMediaView = Utils.findRequiredViewAsType(source, R.id.add_media_view, "field 'addMediaView'", AddMediaView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    viewTvEnter = view;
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
    BrotherConsignOrderSendActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType0 = null;
    target.llType1 = null;
    target.edtExpressName = null;
    target.edtExpressNo = null;
    target.llType0 = null;
    target.edtDriverName = null;
    target.edtDriverMobile = null;
    target.edtDriverCarNumber = null;
    target.edtDriverCarExterior = null;
    target.llType2 = null;
    target.addMediaView = null;
    target.tvEnter = null;

    // Removing the listeners stops later taps from reaching the activity once it is unbound.
    viewTvType1.setOnClickListener(null);
    viewTvType1 = null;
    viewTvType2.setOnClickListener(null);
    viewTvType2 = null;
    viewTvType0.setOnClickListener(null);
    viewTvType0 = null;
    viewTvEnter.setOnClickListener(null);
    viewTvEnter = null;
  }
}
