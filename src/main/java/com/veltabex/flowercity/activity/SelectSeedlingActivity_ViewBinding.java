/*
 * Binds the search box and the list view of SelectSeedlingActivity to its fields. No click
 * listeners are attached, so unbind only clears the two fields and the target, and a second unbind
 * throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SelectSeedlingActivity_ViewBinding implements Unbinder {
  private SelectSeedlingActivity target;

  @UiThread
  public SelectSeedlingActivity_ViewBinding(SelectSeedlingActivity target) {
    // Searches the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSeedlingActivity_ViewBinding(SelectSeedlingActivity target, View source) {
    this.target = target;

    // Throws with this description if edt_content is missing or is not an EditText.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSeedlingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.recyclerView = null;
  }
}
