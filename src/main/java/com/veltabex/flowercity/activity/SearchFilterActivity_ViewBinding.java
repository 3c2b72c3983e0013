/*
 * Connects SearchFilterActivity's fields to its layout views and sends clicks on the name, reset
 * and confirm views to its onClick. Lookups start from the decor view unless another root is
 * given, and each view has to be present. The number-named fields keep the clickable views so
 * unbind can detach them. unbind nulls the bound fields and refuses to run a second time.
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

public class SearchFilterActivity_ViewBinding implements Unbinder {
  private SearchFilterActivity target;

  private View view2131297641;

  private View view2131297709;

  private View view2131297544;

  @UiThread
  public SearchFilterActivity_ViewBinding(SearchFilterActivity target) {
    // Searching from the decor view needs the content view already set; otherwise the first
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFilterActivity_ViewBinding(final SearchFilterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131297641 = view;
    // Each clickable view gets a debouncing listener, so a rapid second tap, for example on
    // confirm, is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price boxes and the spec container are bound without listeners; spec rows added to
    // llType register their own.
    target.edtPrice1 = Utils.findRequiredViewAsType(source, R.id.edt_price_1, "field 'edtPrice1'", EditText.class);
    target.edtPrice2 = Utils.findRequiredViewAsType(source, R.id.edt_price_2, "field 'edtPrice2'", EditText.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131297709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view2131297544 = view;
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
    SearchFilterActivity target = this.target;
    // A second call fails at once rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.edtPrice1 = null;
    target.edtPrice2 = null;
    target.llType = null;
    target.tvReset = null;
    target.tvEnter = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
  }
}
