/*
 * Binds MPZXActivity's title button, search box, address view and list by id and assigns them to
 * the activity's fields. Only the title button gets a debounced click listener, which calls the
 * activity's no-argument onClick. unbind nulls the fields, removes that listener and throws if
 * called again.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.veltabex.flowercity.widget.SearchAddressView;

public class MPZXActivity_ViewBinding implements Unbinder {
  private MPZXActivity target;

  /**
   * Only the title view is tracked, because it is the only view here with a listener to remove.
   */
  private View tvTitleLeftClickView;

  @UiThread
  public MPZXActivity_ViewBinding(MPZXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MPZXActivity_ViewBinding(final MPZXActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    tvTitleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onClick is bound here, and it performs a back press.
        target.onClick();
      }
    });
    // These three views are bound without listeners; the activity attaches its own text, address
    // and loading listeners in initListener.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.searchAddressView = Utils.findRequiredViewAsType(source, R.id.search_address_view, "field 'searchAddressView'", SearchAddressView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPZXActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitleLeft = null;
    target.edtContent = null;
    target.searchAddressView = null;
    target.recyclerView = null;

    tvTitleLeftClickView.setOnClickListener(null);
    tvTitleLeftClickView = null;
  }
}
