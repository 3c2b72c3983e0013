/*
 * Connects PublishDFXXCateInfoActivity to its layout: the constructor looks up each required view
 * by id in the source view, stores it in the activity's fields, and gives the three buttons
 * debouncing click listeners that call the activity's onClick. unbind reverses this by nulling the
 * fields and detaching the listeners, and a second call throws IllegalStateException because
 * target is already cleared.
 */
package com.veltabex.flowercity.activity;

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

public class PublishDFXXCateInfoActivity_ViewBinding implements Unbinder {
  private PublishDFXXCateInfoActivity target;

  /**
   * Holds the add-spec button so unbind can detach its listener; the next two fields do the same
   * for the add-variety and authentication buttons.
   */
  private View view7f090489;

  private View view7f090484;

  private View view7f0904af;

  @UiThread
  public PublishDFXXCateInfoActivity_ViewBinding(PublishDFXXCateInfoActivity target) {
    // Without an explicit source the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDFXXCateInfoActivity_ViewBinding(final PublishDFXXCateInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every listed id must exist.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_spec, "field 'tvAddSpec' and method 'onClick'");
    target.tvAddSpec = Utils.castView(view, R.id.tv_add_spec, "field 'tvAddSpec'", TextView.class);
    view7f090489 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cate, "field 'tvAddCate' and method 'onClick'");
    target.tvAddCate = Utils.castView(view, R.id.tv_add_cate, "field 'tvAddCate'", TextView.class);
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cate_auth, "field 'tvCateAuth' and method 'onClick'");
    target.tvCateAuth = Utils.castView(view, R.id.tv_cate_auth, "field 'tvCateAuth'", TextView.class);
    view7f0904af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDFXXCateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.tvAddSpec = null;
    target.tvAddCate = null;
    target.tvCateAuth = null;
    target.llBottom = null;

    view7f090489.setOnClickListener(null);
    view7f090489 = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f0904af.setOnClickListener(null);
    view7f0904af = null;
  }
}
