/*
 * Connects the search screen's sixteen views to SearchActivity's fields. Each view is looked up by
 * id under the source view, cast to its field's type and assigned. Six views take clicks: back,
 * the type label, clear, the two type options and the type selector panel. Each of these gets a
 * debouncing listener calling target.onClick and is kept here for unbind. Click handling for the
 * hot and history tags is attached by the activity itself, not here. unbind nulls every field,
 * detaches the six listeners and throws if called again.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.FlowLayout;
import com.veltabex.flowercity.widget.IndexTabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These references exist so unbind can remove listeners after the activity's own fields have
   * been set to null.
   */
  private View ivBackClickedView;
  private View tvTypeClickedView;
  private View tvClearClickedView;
  private View tvType1ClickedView;
  private View tvType2ClickedView;
  private View llSelectTypeClickedView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field if the id is missing from the
    // layout, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one call, with no reference kept in the
    // binder.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlowLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", ImageView.class);
    tvClearClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.rvHint = Utils.findRequiredViewAsType(source, R.id.rv_hint, "field 'rvHint'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tvType1' and method 'onClick'");
    target.tvType1 = Utils.castView(view, R.id.tv_type_1, "field 'tvType1'", TextView.class);
    tvType1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_2, "field 'tvType2' and method 'onClick'");
    target.tvType2 = Utils.castView(view, R.id.tv_type_2, "field 'tvType2'", TextView.class);
    tvType2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping the selector panel itself also reaches onClick, which closes the panel.
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onClick'");
    target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    llSelectTypeClickedView = view;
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
    SearchActivity target = this.target;
    // A null target means unbind already ran; repeating it is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvType = null;
    target.edtContent = null;
    target.flHot = null;
    target.llHot = null;
    target.tvClear = null;
    target.llHistory = null;
    target.flHistory = null;
    target.llNull = null;
    target.rvHint = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llData = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.llSelectType = null;

    // Listeners are removed from the saved references because the activity's matching fields were
    // nulled just above.
    ivBackClickedView.setOnClickListener(null);
    ivBackClickedView = null;
    tvTypeClickedView.setOnClickListener(null);
    tvTypeClickedView = null;
    tvClearClickedView.setOnClickListener(null);
    tvClearClickedView = null;
    tvType1ClickedView.setOnClickListener(null);
    tvType1ClickedView = null;
    tvType2ClickedView.setOnClickListener(null);
    tvType2ClickedView = null;
    llSelectTypeClickedView.setOnClickListener(null);
    llSelectTypeClickedView = null;
  }
}
