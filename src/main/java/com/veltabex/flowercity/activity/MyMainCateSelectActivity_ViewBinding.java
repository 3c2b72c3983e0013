/*
 * Looks up MyMainCateSelectActivity's search field and recycler view from a root view, failing if
 * either id is missing or holds the wrong view type. unbind nulls both fields. No click listeners
 * are attached, so there is nothing else to release. unbind is allowed only once, because the
 * target is cleared before the fields.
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

public class MyMainCateSelectActivity_ViewBinding implements Unbinder {
  private MyMainCateSelectActivity target;

  @UiThread
  public MyMainCateSelectActivity_ViewBinding(MyMainCateSelectActivity target) {
    // The activity variant uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMainCateSelectActivity_ViewBinding(MyMainCateSelectActivity target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMainCateSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.recyclerView = null;
  }
}
