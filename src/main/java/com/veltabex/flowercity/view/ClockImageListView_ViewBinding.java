/*
 * Connects a ClockImageListView to the views in its layout. The constructor looks up each id under
 * a source view and stores the typed result in the target's fields. For the twelve image views it
 * also installs a click listener that forwards to target.onViewClicked. The four LinearLayout
 * fields are only looked up and stored. The image views are also kept in this object's own fields,
 * so unbind can clear the target's fields and then detach every listener it installed; unbind may
 * run once, and a second call throws.
 */
package com.veltabex.flowercity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

/**
 * Holds one target from construction until unbind, and cannot be reused afterwards because target
 * stays null.
 */
public class ClockImageListView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null as the mark that the bindings
   * were already cleared.
   */
  private ClockImageListView target;

  /**
   * Each ivNClick field keeps the same view that was stored in the target, so unbind can still
   * remove its listener after the target's field has been nulled.
   */
  private View iv1Click;
  private View iv21Click;
  private View iv22Click;
  private View iv31Click;
  private View iv32Click;
  private View iv33Click;
  private View iv34Click;
  private View iv35Click;
  private View iv36Click;
  private View iv37Click;
  private View iv38Click;
  private View iv39Click;

  @UiThread
  public ClockImageListView_ViewBinding(ClockImageListView target) {
    // Uses the target itself as the search root, so every id must be found within the target's own
    // view tree.
    this(target, target);
  }

  @UiThread
  public ClockImageListView_ViewBinding(final ClockImageListView target, View source) {
    this.target = target;

    // One local is reused for every lookup; each block finds the view, casts it into the target
    // field, remembers it for unbind and attaches the click forwarder.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    iv1Click = view;
    // Every image view gets its own forwarder, but all of them call the same target.onViewClicked
    // and pass the clicked view, so the target has to tell the views apart itself. The debouncing
    // base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2_1, "field 'iv21' and method 'onViewClicked'");
    target.iv21 = Utils.castView(view, R.id.iv_2_1, "field 'iv21'", ImageView.class);
    iv21Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2_2, "field 'iv22' and method 'onViewClicked'");
    target.iv22 = Utils.castView(view, R.id.iv_2_2, "field 'iv22'", ImageView.class);
    iv22Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layouts have no click handler, so they are fetched already typed and are not remembered
    // for unbind.
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_3_1, "field 'iv31' and method 'onViewClicked'");
    target.iv31 = Utils.castView(view, R.id.iv_3_1, "field 'iv31'", ImageView.class);
    iv31Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3_2, "field 'iv32' and method 'onViewClicked'");
    target.iv32 = Utils.castView(view, R.id.iv_3_2, "field 'iv32'", ImageView.class);
    iv32Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3_3, "field 'iv33' and method 'onViewClicked'");
    target.iv33 = Utils.castView(view, R.id.iv_3_3, "field 'iv33'", ImageView.class);
    iv33Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll31 = Utils.findRequiredViewAsType(source, R.id.ll_3_1, "field 'll31'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_3_4, "field 'iv34' and method 'onViewClicked'");
    target.iv34 = Utils.castView(view, R.id.iv_3_4, "field 'iv34'", ImageView.class);
    iv34Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3_5, "field 'iv35' and method 'onViewClicked'");
    target.iv35 = Utils.castView(view, R.id.iv_3_5, "field 'iv35'", ImageView.class);
    iv35Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3_6, "field 'iv36' and method 'onViewClicked'");
    target.iv36 = Utils.castView(view, R.id.iv_3_6, "field 'iv36'", ImageView.class);
    iv36Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll32 = Utils.findRequiredViewAsType(source, R.id.ll_3_2, "field 'll32'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_3_7, "field 'iv37' and method 'onViewClicked'");
    target.iv37 = Utils.castView(view, R.id.iv_3_7, "field 'iv37'", ImageView.class);
    iv37Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3_8, "field 'iv38' and method 'onViewClicked'");
    target.iv38 = Utils.castView(view, R.id.iv_3_8, "field 'iv38'", ImageView.class);
    iv38Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3_9, "field 'iv39' and method 'onViewClicked'");
    target.iv39 = Utils.castView(view, R.id.iv_3_9, "field 'iv39'", ImageView.class);
    iv39Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll33 = Utils.findRequiredViewAsType(source, R.id.ll_3_3, "field 'll33'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is nulled right after, before the target's fields
    // are cleared.
    ClockImageListView target = this.target;
    // A second call to unbind reaches this throw, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so code in ClockImageListView that touches
    // them after unbind gets a NullPointerException.
    target.iv1 = null;
    target.iv21 = null;
    target.iv22 = null;
    target.ll2 = null;
    target.iv31 = null;
    target.iv32 = null;
    target.iv33 = null;
    target.ll31 = null;
    target.iv34 = null;
    target.iv35 = null;
    target.iv36 = null;
    target.ll32 = null;
    target.iv37 = null;
    target.iv38 = null;
    target.iv39 = null;
    target.ll33 = null;

    // Each listener is removed because the anonymous forwarders capture the target; the view
    // reference is dropped afterwards so this object no longer holds the views.
    iv1Click.setOnClickListener(null);
    iv1Click = null;
    iv21Click.setOnClickListener(null);
    iv21Click = null;
    iv22Click.setOnClickListener(null);
    iv22Click = null;
    iv31Click.setOnClickListener(null);
    iv31Click = null;
    iv32Click.setOnClickListener(null);
    iv32Click = null;
    iv33Click.setOnClickListener(null);
    iv33Click = null;
    iv34Click.setOnClickListener(null);
    iv34Click = null;
    iv35Click.setOnClickListener(null);
    iv35Click = null;
    iv36Click.setOnClickListener(null);
    iv36Click = null;
    iv37Click.setOnClickListener(null);
    iv37Click = null;
    iv38Click.setOnClickListener(null);
    iv38Click = null;
    iv39Click.setOnClickListener(null);
    iv39Click = null;
  }
}
