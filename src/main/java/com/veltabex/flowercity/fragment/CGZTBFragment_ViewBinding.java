/*
 * Connects CGZTBFragment's annotated fields to the views in its layout and routes taps on eleven
 * of them to its onClick. Each clickable view is looked up once, cast into the fragment's field
 * and also kept in a field here. Each one is given a ButterKnife DebouncingOnClickListener, which
 * drops clicks that follow too closely. The four display-only views (tvLocation, tvState,
 * recyclerView, llAddress) are only assigned. unbind reverses all of this by nulling the
 * fragment's fields and removing each stored listener, and it can run only once.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class CGZTBFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private CGZTBFragment target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the fragment's
   * own fields are cleared.
   */
  private View llLocationView;
  private View llStateView;
  private View llSelectLocationView;
  private View tvState1View;
  private View tvState2View;
  private View tvState3View;
  private View tvState4View;
  private View llSelectStateView;
  private View tvEnterView;
  private View llTypeView;
  private View ivWtcgView;

  @UiThread
  public CGZTBFragment_ViewBinding(final CGZTBFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another type.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // ll_location opens the province panel in onClick.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // ll_state opens the status panel in onClick.
    view = Utils.findRequiredView(source, R.id.ll_state, "field 'llState' and method 'onClick'");
    target.llState = Utils.castView(view, R.id.ll_state, "field 'llState'", LinearLayout.class);
    llStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The XRecyclerView gets no click listener here; the fragment sets its loading listener itself
    // in initListener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    // The province panel itself is clickable, though onClick has no case for its id.
    view = Utils.findRequiredView(source, R.id.ll_select_location, "field 'llSelectLocation' and method 'onClick'");
    target.llSelectLocation = Utils.castView(view, R.id.ll_select_location, "field 'llSelectLocation'", LinearLayout.class);
    llSelectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four status buttons all call the same onClick, which tells them apart by view identity
    // and id.
    view = Utils.findRequiredView(source, R.id.tv_state_1, "field 'tvState1' and method 'onClick'");
    target.tvState1 = Utils.castView(view, R.id.tv_state_1, "field 'tvState1'", TextView.class);
    tvState1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_2, "field 'tvState2' and method 'onClick'");
    target.tvState2 = Utils.castView(view, R.id.tv_state_2, "field 'tvState2'", TextView.class);
    tvState2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_3, "field 'tvState3' and method 'onClick'");
    target.tvState3 = Utils.castView(view, R.id.tv_state_3, "field 'tvState3'", TextView.class);
    tvState3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_4, "field 'tvState4' and method 'onClick'");
    target.tvState4 = Utils.castView(view, R.id.tv_state_4, "field 'tvState4'", TextView.class);
    tvState4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the province panel, the status panel is clickable but has no case in onClick.
    view = Utils.findRequiredView(source, R.id.ll_select_state, "field 'llSelectState' and method 'onClick'");
    target.llSelectState = Utils.castView(view, R.id.ll_select_state, "field 'llSelectState'", LinearLayout.class);
    llSelectStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_enter and ll_type reach the same onClick case, which closes the panels and may reload.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_wtcg opens WTCGLXDActivity.
    view = Utils.findRequiredView(source, R.id.iv_wtcg, "field 'ivWtcg' and method 'onClick'");
    target.ivWtcg = Utils.castView(view, R.id.iv_wtcg, "field 'ivWtcg'", ImageView.class);
    ivWtcgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAddress holds province rows that are built in code, so only the container is bound.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CGZTBFragment target = this.target;
    // A second call throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call take the exception above.
    this.target = null;

    // The fragment's view fields are set to null so it holds no views after unbinding.
    target.tvLocation = null;
    target.llLocation = null;
    target.tvState = null;
    target.llState = null;
    target.recyclerView = null;
    target.llSelectLocation = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvState3 = null;
    target.tvState4 = null;
    target.llSelectState = null;
    target.tvEnter = null;
    target.llType = null;
    target.ivWtcg = null;
    target.llAddress = null;

    // Listeners are removed through the views stored here, because the fragment's fields are
    // already null at this point.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llStateView.setOnClickListener(null);
    llStateView = null;
    llSelectLocationView.setOnClickListener(null);
    llSelectLocationView = null;
    tvState1View.setOnClickListener(null);
    tvState1View = null;
    tvState2View.setOnClickListener(null);
    tvState2View = null;
    tvState3View.setOnClickListener(null);
    tvState3View = null;
    tvState4View.setOnClickListener(null);
    tvState4View = null;
    llSelectStateView.setOnClickListener(null);
    llSelectStateView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    ivWtcgView.setOnClickListener(null);
    ivWtcgView = null;
  }
}
