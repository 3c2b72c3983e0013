/*
 * Connects ImageDataListFragment's list, empty text and back button to their views by id, and
 * sends debounced back-button clicks to onViewClicked. unbind clears those fields and the click
 * listener, and throws if it is called a second time.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class ImageDataListFragment_ViewBinding implements Unbinder {
  private ImageDataListFragment target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view7f080170;

  @UiThread
  public ImageDataListFragment_ViewBinding(final ImageDataListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDataListFragment target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmpty = null;
    target.ivBack = null;

    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
