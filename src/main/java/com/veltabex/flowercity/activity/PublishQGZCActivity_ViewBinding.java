/*
 * Butter Knife binding that looks up each annotated view under the activity's window or a given
 * root and stores it in the activity's fields. It sends taps on the seven clickable ids to the
 * activity's onClick through debouncing listeners. unbind() undoes all of this and may run only
 * once.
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
import com.veltabex.flowercity.widget.PublishHMPriceView;

/**
 * Only these seven ids are wired here; the rows that setSpecView builds at runtime register the
 * activity as their listener directly.
 */
public class PublishQGZCActivity_ViewBinding implements Unbinder {
  private PublishQGZCActivity target;

  /**
   * Each clickable view is kept here so unbind() can remove its listener later.
   */
  private View tvHmpzView;
  private View llAddChildView;
  private View tvTimeLimitView;
  private View tvAddressView;
  private View tvBjType1View;
  private View tvBjType2View;
  private View tvEnterView;

  @UiThread
  public PublishQGZCActivity_ViewBinding(PublishQGZCActivity target) {
    // Binds against the decor view, so the layout must already be set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishQGZCActivity_ViewBinding(final PublishQGZCActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method in this
    // description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_hmpz, "field 'tvHmpz' and method 'onClick'");
    // castView checks that the view is a TextView and fails with this description if it is not.
    target.tvHmpz = Utils.castView(view, R.id.tv_hmpz, "field 'tvHmpz'", TextView.class);
    tvHmpzView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast in one step.
    target.llTypeChild = Utils.findRequiredViewAsType(source, R.id.ll_type_child, "field 'llTypeChild'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_child, "field 'llAddChild' and method 'onClick'");
    target.llAddChild = Utils.castView(view, R.id.ll_add_child, "field 'llAddChild'", LinearLayout.class);
    llAddChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    target.tvNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_num_unit, "field 'tvNumUnit'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PublishHMPriceView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_limit, "field 'tvTimeLimit' and method 'onClick'");
    target.tvTimeLimit = Utils.castView(view, R.id.tv_time_limit, "field 'tvTimeLimit'", TextView.class);
    tvTimeLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bj_type_1, "field 'tvBjType1' and method 'onClick'");
    target.tvBjType1 = Utils.castView(view, R.id.tv_bj_type_1, "field 'tvBjType1'", TextView.class);
    tvBjType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bj_type_2, "field 'tvBjType2' and method 'onClick'");
    target.tvBjType2 = Utils.castView(view, R.id.tv_bj_type_2, "field 'tvBjType2'", TextView.class);
    tvBjType2View = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishQGZCActivity target = this.target;
    // A second call fails, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views from a layout it no longer uses.
    target.tvHmpz = null;
    target.llTypeChild = null;
    target.llAddChild = null;
    target.llType = null;
    target.edtNum = null;
    target.tvNumUnit = null;
    target.priceView = null;
    target.tvTimeLimit = null;
    target.tvAddress = null;
    target.edtNote = null;
    target.tvBjType1 = null;
    target.tvBjType2 = null;
    target.tvEnter = null;

    // Removing each listener drops the anonymous class's reference to the activity before the view
    // field is cleared.
    tvHmpzView.setOnClickListener(null);
    tvHmpzView = null;
    llAddChildView.setOnClickListener(null);
    llAddChildView = null;
    tvTimeLimitView.setOnClickListener(null);
    tvTimeLimitView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvBjType1View.setOnClickListener(null);
    tvBjType1View = null;
    tvBjType2View.setOnClickListener(null);
    tvBjType2View = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
