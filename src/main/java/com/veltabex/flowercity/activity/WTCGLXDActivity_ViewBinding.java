/*
 * Binds WTCGLXDActivity's form fields and its two clickable views, the location text and the enter
 * button, from a root view and forwards their taps to onClick. Only those two views are stored, so
 * unbind can remove their listeners after clearing every bound field.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class WTCGLXDActivity_ViewBinding implements Unbinder {
  private WTCGLXDActivity target;

  private View view7f0905c3;

  private View view7f090508;

  @UiThread
  public WTCGLXDActivity_ViewBinding(WTCGLXDActivity target) {
    // Takes the window's decor view as root, which requires setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WTCGLXDActivity_ViewBinding(final WTCGLXDActivity target, View source) {
    this.target = target;

    View view;
    target.edtDwmc = Utils.findRequiredViewAsType(source, R.id.edt_dwmc, "field 'edtDwmc'", EditText.class);
    // The location view is both a bound field and a click target, so it is looked up once and then
    // cast, with an error naming the field if the type is wrong.
    view = Utils.findRequiredView(source, R.id.tv_sgdd, "field 'tvSgdd' and method 'onClick'");
    target.tvSgdd = Utils.castView(view, R.id.tv_sgdd, "field 'tvSgdd'", TextView.class);
    view7f0905c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtYjcgl = Utils.findRequiredViewAsType(source, R.id.edt_yjcgl, "field 'edtYjcgl'", EditText.class);
    target.edtLxr = Utils.findRequiredViewAsType(source, R.id.edt_lxr, "field 'edtLxr'", EditText.class);
    target.edtLxdh = Utils.findRequiredViewAsType(source, R.id.edt_lxdh, "field 'edtLxdh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view7f090508 = view;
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
    WTCGLXDActivity target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDwmc = null;
    target.tvSgdd = null;
    target.edtYjcgl = null;
    target.edtLxr = null;
    target.edtLxdh = null;
    target.tvEnter = null;

    view7f0905c3.setOnClickListener(null);
    view7f0905c3 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
  }
}
