/*
 * Binds PublishDFXXActivity's views by id and sends clicks on the search, clear and add views to
 * the activity's onClick. Each lookup throws when the view is missing, so the layout must already
 * be set. unbind undoes everything once: it nulls the fields and detaches the listeners.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.FlowLayout;

public class PublishDFXXActivity_ViewBinding implements Unbinder {
  private PublishDFXXActivity target;

  private View tvSearchView;
  private View tvClearView;
  private View tvAddView;

  @UiThread
  public PublishDFXXActivity_ViewBinding(PublishDFXXActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDFXXActivity_ViewBinding(final PublishDFXXActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // The view is found untyped and then cast, so the same reference can be kept in tvSearchView
    // and its listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // A DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned, with no listeners; the tv_item and tv_cache chips get their
    // listeners from the activity itself.
    target.flCache = Utils.findRequiredViewAsType(source, R.id.fl_cache, "field 'flCache'", FlowLayout.class);
    target.llCache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    target.flMyContent = Utils.findRequiredViewAsType(source, R.id.fl_my_content, "field 'flMyContent'", FlowLayout.class);
    target.llMyContent = Utils.findRequiredViewAsType(source, R.id.ll_my_content, "field 'llMyContent'", LinearLayout.class);
    target.flOtherContent = Utils.findRequiredViewAsType(source, R.id.fl_other_content, "field 'flOtherContent'", FlowLayout.class);
    target.llOtherContent = Utils.findRequiredViewAsType(source, R.id.ll_other_content, "field 'llOtherContent'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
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
    PublishDFXXActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.edtPhone = null;
    target.tvSearch = null;
    target.tvClear = null;
    target.flCache = null;
    target.llCache = null;
    target.flMyContent = null;
    target.llMyContent = null;
    target.flOtherContent = null;
    target.llOtherContent = null;
    target.llContent = null;
    target.tvAdd = null;

    // The listeners capture target, so they are detached before the references are dropped.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
