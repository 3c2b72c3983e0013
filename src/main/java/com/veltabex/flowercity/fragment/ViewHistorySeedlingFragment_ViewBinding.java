/*
 * Connects a ViewHistorySeedlingFragment to its layout. The constructor looks up four views by id
 * and assigns them to the fragment's fields. Taps on the remove and cancel views go to the
 * fragment's single onClick, which tells them apart by view id. unbind clears those fields and
 * removes both listeners, and it throws if it is called again.
 */
package com.veltabex.flowercity.fragment;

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

public class ViewHistorySeedlingFragment_ViewBinding implements Unbinder {
  private ViewHistorySeedlingFragment target;

  /**
   * Holds the clicked views separately from the fragment's fields so their listeners can still be
   * removed after those fields are set to null.
   */
  private View tvRemoveView;
  private View tvCancelView;

  @UiThread
  public ViewHistorySeedlingFragment_ViewBinding(final ViewHistorySeedlingFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    // The lookup fails with an error that names the tvRemove field if the id is not in the layout.
    // The view is then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    tvRemoveView = view;
    // The debouncing listener ignores clicks that land before its posted re-enable has run, so a
    // quick double tap results in only one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    ViewHistorySeedlingFragment target = this.target;
    // A null target means unbind already ran, so calling it twice is an error.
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
