/*
 * Binds the four option rows and the confirm text of SelectQGQXActivity to its fields and routes
 * all five clicks, debounced, to the activity's single onClick, which tells them apart by id. Each
 * clickable view is also kept privately so unbind can strip its listener. unbind may run once; a
 * second call throws because target is already null.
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

public class SelectQGQXActivity_ViewBinding implements Unbinder {
  private SelectQGQXActivity target;

  /**
   * Held only for unbind, because the activity's tv1 field is nulled before this listener is
   * removed.
   */
  private View tv1ClickedView;

  private View tv2ClickedView;

  private View tv3ClickedView;

  private View tv4ClickedView;

  private View tvEnterClickedView;

  @UiThread
  public SelectQGQXActivity_ViewBinding(SelectQGQXActivity target) {
    // Uses the decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectQGQXActivity_ViewBinding(final SelectQGQXActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so all five ids must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    tv4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view gets the same listener as the rows; the activity's onClick decides what it
    // does.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterClickedView = view;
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
    SelectQGQXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind fail the null check above.
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tvEnter = null;

    // Listeners are removed through the saved views, since the fields on the target are already
    // null.
    tv1ClickedView.setOnClickListener(null);
    tv1ClickedView = null;
    tv2ClickedView.setOnClickListener(null);
    tv2ClickedView = null;
    tv3ClickedView.setOnClickListener(null);
    tv3ClickedView = null;
    tv4ClickedView.setOnClickListener(null);
    tv4ClickedView = null;
    tvEnterClickedView.setOnClickListener(null);
    tvEnterClickedView = null;
  }
}
