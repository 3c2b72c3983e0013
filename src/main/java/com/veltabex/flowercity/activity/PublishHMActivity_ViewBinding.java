/*
 * Attaches the views of the publish activity's layout to the activity's fields and routes clicks
 * on six of them to the activity's onClick. The constructor looks up each required view under a
 * root view, casts it to the field's type and stores it on the target. For each clickable view it
 * also keeps a private reference, so that unbind can remove the listener later. The bindings must
 * be built on the UI thread once the layout exists. unbind clears them once and throws if called
 * again.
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
import com.veltabex.flowercity.view.AddMediaView;
import com.veltabex.flowercity.widget.FlowLayout;
import com.veltabex.flowercity.widget.PublishHMPriceView;

public class PublishHMActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is non-null from construction until unbind, and a null
   * value is how a repeated unbind is detected.
   */
  private PublishHMActivity target;

  /**
   * Holds the tv_hmpz view so unbind can detach its click listener. The other view fields below
   * follow the same pattern for the other clickable views.
   */
  private View view2131297591;

  private View view2131296731;

  private View view2131297686;

  private View view2131297419;

  private View view2131296761;

  private View view2131297544;

  @UiThread
  public PublishHMActivity_ViewBinding(PublishHMActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise each required lookup fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishHMActivity_ViewBinding(final PublishHMActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The description string
    // names the field and method so the message says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_hmpz, "field 'tvHmpz' and method 'onClick'");
    target.tvHmpz = Utils.castView(view, R.id.tv_hmpz, "field 'tvHmpz'", TextView.class);
    view2131297591 = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are found and cast in one call, and no reference to them is
    // kept here.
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
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_price_unit, "field 'tvPriceUnit' and method 'onClick'");
    target.tvPriceUnit = Utils.castView(view, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PublishHMPriceView.class);
    target.flPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'flPrice'", FlowLayout.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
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
    target.addMediaView = Utils.findRequiredViewAsType(source, R.id.add_media_view, "field 'addMediaView'", AddMediaView.class);
    view = Utils.findRequiredView(source, R.id.ll_dbjy, "field 'llDbjy' and method 'onClick'");
    target.llDbjy = Utils.castView(view, R.id.ll_dbjy, "field 'llDbjy'", LinearLayout.class);
    view2131296761 = view;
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
    PublishHMActivity target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a failure while releasing still leaves this binder marked
    // as cleared.
    this.target = null;

    // Drops every view reference the constructor placed on the activity, so those views can be
    // released with its layout.
    target.tvHmpz = null;
    target.llTypeChild = null;
    target.llAddChild = null;
    target.llType = null;
    target.edtPrice = null;
    target.tvPriceUnit = null;
    target.priceView = null;
    target.flPrice = null;
    target.edtNum = null;
    target.tvAddress = null;
    target.edtNote = null;
    target.addMediaView = null;
    target.llDbjy = null;
    target.tvEnter = null;

    // All six fields were assigned in the constructor, so they are non-null here. Each listener is
    // detached before its reference is dropped, so the view stops calling back into the activity.
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
  }
}
