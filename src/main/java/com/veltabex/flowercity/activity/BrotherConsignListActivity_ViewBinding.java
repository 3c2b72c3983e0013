/*
 * Binds BrotherConsignListActivity's tab layout, pager, search field and search button to views
 * found under the source view, and sends debounced taps on tv_search to the activity's no-argument
 * onClick. Only the search view is kept in a field here, since it is the only one with a listener
 * to detach. unbind clears the activity's four fields and that listener, and throws if called a
 * second time.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.IndexTabLayout;

public class BrotherConsignListActivity_ViewBinding implements Unbinder {
  private BrotherConsignListActivity target;

  private View view2131297720;

  @UiThread
  public BrotherConsignListActivity_ViewBinding(BrotherConsignListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrotherConsignListActivity_ViewBinding(final BrotherConsignListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // The search view serves both as the tvSearch field and as the click source, so it is found
    // once and cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297720 = view;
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
    BrotherConsignListActivity target = this.target;
    // A second unbind fails fast because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.edtContent = null;
    target.tvSearch = null;

    // Removing the listener drops its reference back to the activity.
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
  }
}
