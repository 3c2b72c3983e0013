/*
 * Binds the hint text, keyword box and list of MySeedlingPushActivity from a layout, and clears
 * them on unbind. The one-argument constructor searches the activity's whole window, and unbind()
 * may run only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class MySeedlingPushActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as already cleared.
   */
  private MySeedlingPushActivity target;

  @UiThread
  public MySeedlingPushActivity_ViewBinding(MySeedlingPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySeedlingPushActivity_ViewBinding(MySeedlingPushActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the error.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySeedlingPushActivity target = this.target;
    // A second unbind call fails here rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer references the old views.
    target.tvHint = null;
    target.edtContent = null;
    target.recyclerView = null;
  }
}
