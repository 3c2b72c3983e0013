/*
 * Wires StudyTestDialog's view fields to the views in the dialog's window, and routes clicks on
 * the player row, cancel, share and close views to its onClick. Each lookup throws an exception
 * naming the field if the id is absent or the view has the wrong type. The clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners after clearing the
 * dialog's fields. unbind may run only once.
 */
package com.veltabex.flowercity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class StudyTestDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes it the guard against a second unbind.
   */
  private StudyTestDialog target;

  /**
   * Kept only so unbind can remove the listeners from these views after the dialog's fields are
   * nulled.
   */
  private View llPlayerView;
  private View tvCancelView;
  private View tvShareView;
  private View ivCloseView;

  @UiThread
  public StudyTestDialog_ViewBinding(StudyTestDialog target) {
    // Searches under the window's decor view, so the content view must be set before binding;
    // StudyTestDialog calls setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyTestDialog_ViewBinding(final StudyTestDialog target, View source) {
    this.target = target;

    View view;
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star_1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star_2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star_3, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star_4, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star_5, "field 'ivStar5'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPlayerState = Utils.findRequiredViewAsType(source, R.id.iv_player_state, "field 'ivPlayerState'", ImageView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_player, "field 'llPlayer' and method 'onClick'");
    target.llPlayer = Utils.castView(view, R.id.ll_player, "field 'llPlayer'", LinearLayout.class);
    llPlayerView = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until the main
    // thread posts its re-enable, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on so onClick can switch on its id.
        target.onClick(v);
      }
    });
    target.sbAccuracy = Utils.findRequiredViewAsType(source, R.id.sb_accuracy, "field 'sbAccuracy'", SeekBar.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.sbCompletion = Utils.findRequiredViewAsType(source, R.id.sb_completion, "field 'sbCompletion'", SeekBar.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    target.sbFluency = Utils.findRequiredViewAsType(source, R.id.sb_fluency, "field 'sbFluency'", SeekBar.class);
    target.tvFluency = Utils.findRequiredViewAsType(source, R.id.tv_fluency, "field 'tvFluency'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTestDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding is marked unbound from this point on.
    this.target = null;

    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.tvTitle = null;
    target.ivPlayerState = null;
    target.llPlayer = null;
    target.sbAccuracy = null;
    target.tvAccuracy = null;
    target.sbCompletion = null;
    target.tvCompletion = null;
    target.sbFluency = null;
    target.tvFluency = null;
    target.tvHint = null;
    target.tvCancel = null;
    target.tvShare = null;
    target.ivClose = null;

    // Removing the listeners stops the views holding the anonymous listeners, which reference the
    // dialog.
    llPlayerView.setOnClickListener(null);
    llPlayerView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
