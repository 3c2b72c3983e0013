/*
 * Binds MyPublishMNActivity's recycler view and its two text buttons, sending clicks on both
 * buttons to the activity's onClick(View) through debouncing listeners. The activity tells the
 * buttons apart by view id. The clicked views are also kept in their own fields so unbind can
 * remove their listeners after nulling the target's fields. unbind may run only once, because the
 * target is cleared first and a second call throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class MyPublishMNActivity_ViewBinding implements Unbinder {
  private MyPublishMNActivity target;

  /**
   * Held only so unbind can detach this listener once target.tvAddSpec is null.
   */
  private View tvAddSpecView;

  private View tvAddCateView;

  @UiThread
  public MyPublishMNActivity_ViewBinding(MyPublishMNActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishMNActivity_ViewBinding(final MyPublishMNActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_spec, "field 'tvAddSpec' and method 'onClick'");
    target.tvAddSpec = Utils.castView(view, R.id.tv_add_spec, "field 'tvAddSpec'", TextView.class);
    tvAddSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on view id can pick the branch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cate, "field 'tvAddCate' and method 'onClick'");
    target.tvAddCate = Utils.castView(view, R.id.tv_add_cate, "field 'tvAddCate'", TextView.class);
    tvAddCateView = view;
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
    MyPublishMNActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw above instead of touching released
    // views.
    this.target = null;

    target.recyclerView = null;
    target.tvAddSpec = null;
    target.tvAddCate = null;

    tvAddSpecView.setOnClickListener(null);
    tvAddSpecView = null;
    tvAddCateView.setOnClickListener(null);
    tvAddCateView = null;
  }
}
