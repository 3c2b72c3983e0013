/*
 * Binds the address field, search button, results list and empty-state text from the activity's
 * layout. Taps on the search button and the empty text are routed to the activity's onClick. The
 * two clickable views are remembered so that unbind can detach their listeners and clear every
 * bound field.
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

public class SelectFindAddressActivity2_ViewBinding implements Unbinder {
  private SelectFindAddressActivity2 target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View view2131297720;

  private View view2131297541;

  @UiThread
  public SelectFindAddressActivity2_ViewBinding(SelectFindAddressActivity2 target) {
    // Lookups use the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFindAddressActivity2_ViewBinding(final SelectFindAddressActivity2 target,
      View source) {
    this.target = target;

    View view;
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297720 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onClick'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view2131297541 = view;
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
    SelectFindAddressActivity2 target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAddress = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.tvEmpty = null;

    // Removing the listeners stops the views from keeping the unbound activity reachable.
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
  }
}
