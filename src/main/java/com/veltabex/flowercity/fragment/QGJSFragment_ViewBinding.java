/*
 * Connects QGJSFragment's three view fields to the views with matching IDs when the binding is
 * constructed, and sets the fields back to null in unbind. ButterKnife's findRequired helpers
 * throw if a required view is missing from the source layout.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.veltabex.flowercity.widget.SearchAddressView2;

public class QGJSFragment_ViewBinding implements Unbinder {
  private QGJSFragment target;

  @UiThread
  public QGJSFragment_ViewBinding(QGJSFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.viewNoVip = Utils.findRequiredView(source, R.id.view_no_vip, "field 'viewNoVip'");
    target.searchAddressView = Utils.findRequiredViewAsType(source, R.id.search_address_view, "field 'searchAddressView'", SearchAddressView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QGJSFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on recyclerView and searchAddressView see null.
    target.recyclerView = null;
    target.viewNoVip = null;
    target.searchAddressView = null;
  }
}
