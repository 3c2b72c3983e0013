/*
 * Binds RecordListActivity's views by id, routes their clicks to onViewClicked, and undoes both on
 * unbind. The two-argument constructor looks up each view in the given root and stores it in the
 * activity's field; tv_enter gets only a listener and no field. Each clicked view is also kept
 * here so unbind can detach its listener. Every listener is a ButterKnife
 * DebouncingOnClickListener that forwards the tapped view. unbind clears target first, so a second
 * call throws.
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

public class RecordListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private RecordListActivity target;

  /**
   * Clicked views are held here apart from the activity's fields, so their listeners can still be
   * removed after those fields are nulled.
   */
  private View llPayTypeView;
  private View tvZxzfView;
  private View tvPttzView;
  private View tvDdtkView;
  private View llSelectTypeView;
  private View tvEnterView;

  @UiThread
  public RecordListActivity_ViewBinding(RecordListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // Fetched as a plain View first, so the same instance can be cast into the field and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onViewClicked'");
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    llPayTypeView = view;
    // Debounced, so a second tap delivered before the first is handled is dropped. The tapped view
    // is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_zxzf, "field 'tvZxzf' and method 'onViewClicked'");
    target.tvZxzf = Utils.castView(view, R.id.tv_zxzf, "field 'tvZxzf'", TextView.class);
    tvZxzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pttz, "field 'tvPttz' and method 'onViewClicked'");
    target.tvPttz = Utils.castView(view, R.id.tv_pttz, "field 'tvPttz'", TextView.class);
    tvPttzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddtk, "field 'tvDdtk' and method 'onViewClicked'");
    target.tvDdtk = Utils.castView(view, R.id.tv_ddtk, "field 'tvDdtk'", TextView.class);
    tvDdtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
    target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    llSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for tv_enter, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onViewClicked'");
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListActivity target = this.target;
    // Fails on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayType = null;
    target.llPayType = null;
    target.recyclerView = null;
    target.tvZxzf = null;
    target.tvPttz = null;
    target.tvDdtk = null;
    target.llSelectType = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // activity reachable through its views.
    llPayTypeView.setOnClickListener(null);
    llPayTypeView = null;
    tvZxzfView.setOnClickListener(null);
    tvZxzfView = null;
    tvPttzView.setOnClickListener(null);
    tvPttzView = null;
    tvDdtkView.setOnClickListener(null);
    tvDdtkView = null;
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
