/*
 * Connects the apply screen's views to the fields of an HMXGApplyActivity and sends clicks on
 * fifteen of them to its single onClick(View) method. The constructor finds each view by id under
 * a root view, casts it to the field's type and stores it in the activity. For clickable views it
 * also keeps a private reference and attaches a debouncing listener. unbind() undoes all of this
 * once: it nulls the activity's fields, removes every listener and drops the kept references, and
 * it throws if called a second time.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

/**
 * Implements Unbinder so that a caller holding only that interface can release every binding with
 * one unbind() call.
 */
public class HMXGApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets this to null, which is how a second
   * unbind() is detected.
   */
  private HMXGApplyActivity target;

  /**
   * Each clickable view is also kept here as a plain View, only so that unbind() can detach its
   * listener after the activity's own fields have been nulled.
   */
  private View tvRzlxView;

  private View tvFwddView;

  private View iv1View;

  private View iv2View;

  private View iv3View;

  private View ivOther1View;

  private View ivOther2View;

  private View ivOther3View;

  private View tvEnterView;

  private View ivDelete1View;

  private View ivDelete2View;

  private View ivDelete3View;

  private View ivOtherDelete1View;

  private View ivOtherDelete2View;

  private View ivOtherDelete3View;

  /**
   * Uses the window's decor view as the search root. The activity's content view must therefore
   * already be set, or the first required lookup throws.
   */
  @UiThread
  public HMXGApplyActivity_ViewBinding(HMXGApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  @UiThread
  public HMXGApplyActivity_ViewBinding(final HMXGApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source. The description
    // string goes into that error message and names the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_rzlx, "field 'tvRzlx' and method 'onClick'");
    // castView checks the view against TextView and throws on a mismatch, so a layout that swaps
    // the widget class fails here at bind time rather than later at use.
    target.tvRzlx = Utils.castView(view, R.id.tv_rzlx, "field 'tvRzlx'", TextView.class);
    // Kept so that unbind() can clear this listener later.
    tvRzlxView = view;
    // The debouncing listener filters out rapid repeated clicks before doClick runs. All clicks
    // reach the same target.onClick(View), so that method tells the views apart only through the
    // view argument p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields have no click handler, so each is found and typed in one call and gets no
    // kept reference.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fwdd, "field 'tvFwdd' and method 'onClick'");
    target.tvFwdd = Utils.castView(view, R.id.tv_fwdd, "field 'tvFwdd'", TextView.class);
    tvFwddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three iv_ images, the three iv_other_ images and the six delete icons below all follow
    // the same find, cast, keep and listen steps as tv_rzlx.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onClick'");
    target.iv3 = Utils.castView(view, R.id.iv_3, "field 'iv3'", ImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_1, "field 'ivOther1' and method 'onClick'");
    target.ivOther1 = Utils.castView(view, R.id.iv_other_1, "field 'ivOther1'", ImageView.class);
    ivOther1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_2, "field 'ivOther2' and method 'onClick'");
    target.ivOther2 = Utils.castView(view, R.id.iv_other_2, "field 'ivOther2'", ImageView.class);
    ivOther2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_3, "field 'ivOther3' and method 'onClick'");
    target.ivOther3 = Utils.castView(view, R.id.iv_other_3, "field 'ivOther3'", ImageView.class);
    ivOther3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound like the phone and address fields, without a listener.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // Lookups run in this order, so a missing id stops binding with an exception and leaves every
    // later field unset.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_1, "field 'ivDelete1' and method 'onClick'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete_1, "field 'ivDelete1'", ImageView.class);
    ivDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_2, "field 'ivDelete2' and method 'onClick'");
    target.ivDelete2 = Utils.castView(view, R.id.iv_delete_2, "field 'ivDelete2'", ImageView.class);
    ivDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_3, "field 'ivDelete3' and method 'onClick'");
    target.ivDelete3 = Utils.castView(view, R.id.iv_delete_3, "field 'ivDelete3'", ImageView.class);
    ivDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_delete_1, "field 'ivOtherDelete1' and method 'onClick'");
    target.ivOtherDelete1 = Utils.castView(view, R.id.iv_other_delete_1, "field 'ivOtherDelete1'", ImageView.class);
    ivOtherDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_delete_2, "field 'ivOtherDelete2' and method 'onClick'");
    target.ivOtherDelete2 = Utils.castView(view, R.id.iv_other_delete_2, "field 'ivOtherDelete2'", ImageView.class);
    ivOtherDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_delete_3, "field 'ivOtherDelete3' and method 'onClick'");
    target.ivOtherDelete3 = Utils.castView(view, R.id.iv_other_delete_3, "field 'ivOtherDelete3'", ImageView.class);
    ivOtherDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Release can happen only once. The first call takes target and clears it, and any later call
   * finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HMXGApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the binding stops pointing at the activity, while the local
    // copy is still used for the field resets below.
    this.target = null;

    // After this, activity code that runs later sees null instead of views from a discarded
    // layout.
    target.tvRzlx = null;
    target.edtPhone = null;
    target.edtAddress = null;
    target.tvFwdd = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.ivOther1 = null;
    target.ivOther2 = null;
    target.ivOther3 = null;
    target.edtContent = null;
    target.tvEnter = null;
    target.ivDelete1 = null;
    target.ivDelete2 = null;
    target.ivDelete3 = null;
    target.ivOtherDelete1 = null;
    target.ivOtherDelete2 = null;
    target.ivOtherDelete3 = null;

    // Each listener is an anonymous class that holds the activity. Removing it breaks the link
    // from the view to the activity before the kept View reference is dropped.
    tvRzlxView.setOnClickListener(null);
    tvRzlxView = null;
    tvFwddView.setOnClickListener(null);
    tvFwddView = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    ivOther1View.setOnClickListener(null);
    ivOther1View = null;
    ivOther2View.setOnClickListener(null);
    ivOther2View = null;
    ivOther3View.setOnClickListener(null);
    ivOther3View = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    ivDelete1View.setOnClickListener(null);
    ivDelete1View = null;
    ivDelete2View.setOnClickListener(null);
    ivDelete2View = null;
    ivDelete3View.setOnClickListener(null);
    ivDelete3View = null;
    ivOtherDelete1View.setOnClickListener(null);
    ivOtherDelete1View = null;
    ivOtherDelete2View.setOnClickListener(null);
    ivOtherDelete2View = null;
    ivOtherDelete3View.setOnClickListener(null);
    ivOtherDelete3View = null;
  }
}
