/*
 * Fills PublishQGHMActivity's view fields and wires its click handlers. The constructor looks up
 * each required view under a root view, casts it to the field's type and stores it on target. The
 * seven clickable views get a DebouncingOnClickListener that forwards to target.onClick, and each
 * of these views is also kept in a field of this class. unbind() nulls the activity's fields,
 * detaches those listeners and can run only once.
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
import com.veltabex.flowercity.widget.PublishHMPriceView;

public class PublishQGHMActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a second unbind is detected.
   */
  private PublishQGHMActivity target;

  /**
   * This and the six fields below each keep one clickable view, so unbind() can remove its
   * listener.
   */
  private View view2131297591;

  private View view2131296731;

  private View view2131297767;

  private View view2131297419;

  private View view2131297441;

  private View view2131297442;

  private View view2131297544;

  @UiThread
  public PublishQGHMActivity_ViewBinding(PublishQGHMActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishQGHMActivity_ViewBinding(final PublishQGHMActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is absent, then casts to the field's type; the
    // same view gets the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_hmpz, "field 'tvHmpz' and method 'onClick'");
    target.tvHmpz = Utils.castView(view, R.id.tv_hmpz, "field 'tvHmpz'", TextView.class);
    view2131297591 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until it re-enables itself on a
    // later main-thread pass, which limits double taps on every button here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step, and no reference is kept
    // here.
    target.llTypeChild = Utils.findRequiredViewAsType(source, R.id.ll_type_child, "field 'llTypeChild'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_child, "field 'llAddChild' and method 'onClick'");
    target.llAddChild = Utils.castView(view, R.id.ll_add_child, "field 'llAddChild'", LinearLayout.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    target.tvNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_num_unit, "field 'tvNumUnit'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PublishHMPriceView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_limit, "field 'tvTimeLimit' and method 'onClick'");
    target.tvTimeLimit = Utils.castView(view, R.id.tv_time_limit, "field 'tvTimeLimit'", TextView.class);
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bj_type_1, "field 'tvBjType1' and method 'onClick'");
    target.tvBjType1 = Utils.castView(view, R.id.tv_bj_type_1, "field 'tvBjType1'", TextView.class);
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bj_type_2, "field 'tvBjType2' and method 'onClick'");
    target.tvBjType2 = Utils.castView(view, R.id.tv_bj_type_2, "field 'tvBjType2'", TextView.class);
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view2131297544 = view;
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
    PublishQGHMActivity target = this.target;
    // A second call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvHmpz = null;
    target.llTypeChild = null;
    target.llAddChild = null;
    target.llType = null;
    target.edtNum = null;
    target.tvNumUnit = null;
    target.priceView = null;
    target.tvTimeLimit = null;
    target.tvAddress = null;
    target.edtNote = null;
    target.tvBjType1 = null;
    target.tvBjType2 = null;
    target.tvEnter = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
  }
}
