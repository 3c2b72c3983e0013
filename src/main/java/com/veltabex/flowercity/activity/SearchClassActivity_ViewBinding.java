/*
 * Connects SearchClassActivity's fields to the views of its layout and routes clicks on the back,
 * clear and add views to its onClick. Lookups start from the activity's decor view unless another
 * root is passed. Each view is required, and a missing one fails with a message that names the
 * field. The three number-named fields keep the clickable views so unbind can detach their
 * listeners; unbind also nulls every bound field and can run only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SearchClassActivity_ViewBinding implements Unbinder {
  private SearchClassActivity target;

  private View view2131296581;

  private View view2131296592;

  private View view2131297413;

  @UiThread
  public SearchClassActivity_ViewBinding(SearchClassActivity target) {
    // Searching from the decor view needs the activity's content already set; otherwise the first
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchClassActivity_ViewBinding(final SearchClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296581 = view;
    // The debouncing listener drops further clicks until the first has been handled, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text box, list and empty view are bound without a listener here; the activity wires up
    // the ones it needs itself.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_class, "field 'tvAddClass' and method 'onClick'");
    target.tvAddClass = Utils.castView(view, R.id.tv_add_class, "field 'tvAddClass'", TextView.class);
    view2131297413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchClassActivity target = this.target;
    // A second call fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.edtContent = null;
    target.ivClear = null;
    target.recyclerView = null;
    target.tvAddClass = null;
    target.llEmpty = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
  }
}
