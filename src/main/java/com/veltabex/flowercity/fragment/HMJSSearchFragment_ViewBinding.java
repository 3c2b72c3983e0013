/*
 * Binds the HMJSSearchFragment view fields by id from the inflated layout and routes clicks on
 * four of those views to the fragment's onClick. The constructor fills the fields, and unbind
 * reverses every step so the fragment's null checks can tell that its views are gone.
 */
package com.veltabex.flowercity.fragment;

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
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.veltabex.flowercity.widget.SearchAddressView2;

public class HMJSSearchFragment_ViewBinding implements Unbinder {
  private HMJSSearchFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View tvZhView;
  private View tvFilterView;
  private View ivTopView;
  private View llAddressView;

  @UiThread
  public HMJSSearchFragment_ViewBinding(final HMJSSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given field and method description when the id is missing
    // from the source view.
    view = Utils.findRequiredView(source, R.id.tv_zh, "field 'tvZh' and method 'onClick'");
    target.tvZh = Utils.castView(view, R.id.tv_zh, "field 'tvZh'", TextView.class);
    tvZhView = view;
    // Butter Knife's debouncing listener ignores taps that come in rapid succession, so a double
    // tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchAddressView = Utils.findRequiredViewAsType(source, R.id.search_address_view, "field 'searchAddressView'", SearchAddressView2.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewNoVip = Utils.findRequiredViewAsType(source, R.id.view_no_vip, "field 'viewNoVip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HMJSSearchFragment target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, late network callbacks in the fragment return early.
    target.tvZh = null;
    target.tvFilter = null;
    target.recyclerView = null;
    target.ivTop = null;
    target.searchAddressView = null;
    target.llAddress = null;
    target.viewNoVip = null;

    tvZhView.setOnClickListener(null);
    tvZhView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
