/*
 * Looks up the recycler view, the letter overlay text view and the side letter bar in the given
 * root and assigns them to CityPickerActivity's fields. Every lookup is required. unbind clears
 * all three fields and may run only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.ClassSideLetterBar;

public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  @UiThread
  public CityPickerActivity_ViewBinding(CityPickerActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPickerActivity_ViewBinding(CityPickerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", ClassSideLetterBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickerActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any repeated call.
    this.target = null;

    target.recyclerView = null;
    target.tvLetterOverlay = null;
    target.sideLetterBar = null;
  }
}
