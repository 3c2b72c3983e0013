/*
 * Binds the two image buttons of SelectPublishOtherUserActivity to its llMn and llKd fields and
 * sends both buttons' clicks, debounced, to the activity's onClick. unbind detaches those
 * listeners through the stored view references and nulls the fields; calling it twice throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class SelectPublishOtherUserActivity_ViewBinding implements Unbinder {
  private SelectPublishOtherUserActivity target;

  private View llMnClickedView;

  private View llKdClickedView;

  @UiThread
  public SelectPublishOtherUserActivity_ViewBinding(SelectPublishOtherUserActivity target) {
    // Looks views up under the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPublishOtherUserActivity_ViewBinding(final SelectPublishOtherUserActivity target,
      View source) {
    this.target = target;

    View view;
    // If ll_mn is missing from the layout, this throws with the given description instead of
    // binding null.
    view = Utils.findRequiredView(source, R.id.ll_mn, "field 'llMn' and method 'onClick'");
    target.llMn = Utils.castView(view, R.id.ll_mn, "field 'llMn'", ImageView.class);
    llMnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kd, "field 'llKd' and method 'onClick'");
    target.llKd = Utils.castView(view, R.id.ll_kd, "field 'llKd'", ImageView.class);
    llKdClickedView = view;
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
    SelectPublishOtherUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMn = null;
    target.llKd = null;

    // The listeners are removed through these saved views because the activity's fields were
    // already nulled above.
    llMnClickedView.setOnClickListener(null);
    llMnClickedView = null;
    llKdClickedView.setOnClickListener(null);
    llKdClickedView = null;
  }
}
