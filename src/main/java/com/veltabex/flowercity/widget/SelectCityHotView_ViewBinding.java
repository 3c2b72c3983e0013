/*
 * Wires up SelectCityHotView: it finds the flow layout and location label under the source view,
 * stores them on the target, and sends label clicks through a debouncing listener to
 * target.onClick(). unbind nulls those fields and removes the listener.
 */
package com.veltabex.flowercity.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class SelectCityHotView_ViewBinding implements Unbinder {
  private SelectCityHotView target;

  private View viewTvLocation;

  @UiThread
  public SelectCityHotView_ViewBinding(SelectCityHotView target) {
    // Uses the target itself as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public SelectCityHotView_ViewBinding(final SelectCityHotView target, View source) {
    this.target = target;

    View view;
    target.flClass = Utils.findRequiredViewAsType(source, R.id.fl_class, "field 'flClass'", FlowLayout.class);
    // Required lookups throw when the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityHotView target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flClass = null;
    target.tvLocation = null;

    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
  }
}
