/*
 * Binds MyCollectActivity's list, edit bar and two buttons from the window's view tree. Clicks on
 * the remove and cancel buttons go to the activity's onClick with the clicked view, which uses it
 * to tell them apart by id. unbind nulls those fields, detaches both listeners, and may run only
 * once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View tvRemoveView;
  private View tvCancelView;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    // The same looked-up view both fills the tvRemove field and receives the listener; castView
    // checks its class.
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEdt = Utils.findRequiredViewAsType(source, R.id.ll_edt, "field 'llEdt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvRemove = null;
    target.tvCancel = null;
    target.llEdt = null;

    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
