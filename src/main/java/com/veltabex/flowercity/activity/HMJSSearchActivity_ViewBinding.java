/*
 * Wires the search screen's views into the fields of an HMJSSearchActivity and routes taps on
 * three of them to its onClick, then undoes all of this in unbind. The constructor looks up each
 * view by id under the given root and fails if one is missing or of the wrong type. It keeps the
 * three clickable views in its own fields so that unbind can later detach their listeners. unbind
 * may run only once per binding.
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

public class HMJSSearchActivity_ViewBinding implements Unbinder {
  private HMJSSearchActivity target;

  /**
   * The clickable views are held here as well as on the target because iv_share has no target
   * field, and unbind still has to reach all three to remove their listeners.
   */
  private View view7f080142;

  private View view7f080149;

  private View view7f080168;

  @UiThread
  public HMJSSearchActivity_ViewBinding(HMJSSearchActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HMJSSearchActivity_ViewBinding(final HMJSSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is absent, so it names both
    // the field and the click method tied to this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f080142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlowLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", ImageView.class);
    view7f080168 = view;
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
    // iv_share is looked up only for its click handler; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view7f080149 = view;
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
    HMJSSearchActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means the binding no longer holds the activity after unbind.
    this.target = null;

    target.ivBack = null;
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

    view7f080142.setOnClickListener(null);
    view7f080142 = null;
    view7f080168.setOnClickListener(null);
    view7f080168 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
  }
}
