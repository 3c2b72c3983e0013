/*
 * Binds MyMainCateActivity's recycler view and enter text view from a root view, and routes clicks
 * on the enter view to the activity's no-argument onClick through a debouncing listener. unbind
 * undoes all of this. The one-argument constructor uses the window's decor view as the root.
 * unbind may run only once, because the second call finds the target already cleared and throws.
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

public class MyMainCateActivity_ViewBinding implements Unbinder {
  private MyMainCateActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's tvEnter field
   * has been nulled.
   */
  private View tvEnterView;

  @UiThread
  public MyMainCateActivity_ViewBinding(MyMainCateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMainCateActivity_ViewBinding(final MyMainCateActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    // The message names both the field and the click method, so a layout without tv_enter fails
    // here with that description.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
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
    MyMainCateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind hit the check above instead
    // of running twice.
    this.target = null;

    target.recyclerView = null;
    target.tvEnter = null;

    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
