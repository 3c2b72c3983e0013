/*
 * Binds the three text views of PublishSelectHmxgBackDialog and sends a click on any of them to
 * the dialog's onClick(View). Each view is fetched, cast into its field, saved in a private
 * reference and given a debouncing listener. unbind clears the target first, then nulls the
 * dialog's fields, then detaches each listener through the saved references. This order means a
 * second unbind call throws before it touches anything. The short constructor uses the dialog's
 * decor view, so setContentView must run first.
 */
package com.veltabex.flowercity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class PublishSelectHmxgBackDialog_ViewBinding implements Unbinder {
  private PublishSelectHmxgBackDialog target;

  private View tvSjView;

  private View tvBackMainView;

  private View tvEnterView;

  @UiThread
  public PublishSelectHmxgBackDialog_ViewBinding(PublishSelectHmxgBackDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSelectHmxgBackDialog_ViewBinding(final PublishSelectHmxgBackDialog target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws, and the message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.tv_sj, "field 'tvSj' and method 'onClick'");
    // The cast checks that the view is a TextView and throws with the field name if it is not.
    target.tvSj = Utils.castView(view, R.id.tv_sj, "field 'tvSj'", TextView.class);
    // The view is saved separately because unbind needs it after the dialog's field has been
    // nulled.
    tvSjView = view;
    // The clicked view is forwarded unchanged, so the dialog's switch can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_main, "field 'tvBackMain' and method 'onClick'");
    target.tvBackMain = Utils.castView(view, R.id.tv_back_main, "field 'tvBackMain'", TextView.class);
    tvBackMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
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
    PublishSelectHmxgBackDialog target = this.target;
    // A null target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSj = null;
    target.tvBackMain = null;
    target.tvEnter = null;

    // Listeners are removed so the views stop referencing this binding and its dialog.
    tvSjView.setOnClickListener(null);
    tvSjView = null;
    tvBackMainView.setOnClickListener(null);
    tvBackMainView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
