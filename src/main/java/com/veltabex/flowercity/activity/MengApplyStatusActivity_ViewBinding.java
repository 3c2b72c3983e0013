/*
 * Connects the status screen's four views and its button tap. The constructors look up each view
 * by id inside the given root, which by default is the activity window's decor view, cast it to
 * the field's type and store it on the activity. tv_enter also gets a debouncing listener that
 * calls onClick. unbind reverses this once by clearing the fields and removing the listener.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class MengApplyStatusActivity_ViewBinding implements Unbinder {
  private MengApplyStatusActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view that received it.
   */
  private View view2131297544;

  @UiThread
  public MengApplyStatusActivity_ViewBinding(MengApplyStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MengApplyStatusActivity_ViewBinding(final MengApplyStatusActivity target, View source) {
    this.target = target;

    View view;
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
    // tv_enter is fetched once as a plain view because it serves both as the field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MengApplyStatusActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvStatus = null;
    target.tvFail = null;
    target.tvEnter = null;

    view2131297544.setOnClickListener(null);
    view2131297544 = null;
  }
}
