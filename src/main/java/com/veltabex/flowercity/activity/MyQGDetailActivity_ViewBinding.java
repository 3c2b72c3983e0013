/*
 * Binds fourteen views from a layout onto fields of MyQGDetailActivity and clears them again on
 * unbind. Either constructor looks each view up by id under a source view and casts it to its
 * field's type. The one-argument form searches the activity's whole window. unbind() must be
 * called at most once: it drops the activity reference and nulls every field it set.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.ImageListView;

public class MyQGDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings are already cleared.
   */
  private MyQGDetailActivity target;

  @UiThread
  public MyQGDetailActivity_ViewBinding(MyQGDetailActivity target) {
    // Uses the window's decor view as the source, so the ids are searched across the whole window
    // content, not one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQGDetailActivity_ViewBinding(MyQGDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name appears in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQgsl = Utils.findRequiredViewAsType(source, R.id.tv_qgsl, "field 'tvQgsl'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGgyq = Utils.findRequiredViewAsType(source, R.id.tv_ggyq, "field 'tvGgyq'", TextView.class);
    target.tvYmd = Utils.findRequiredViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
    target.ivHui = Utils.findRequiredViewAsType(source, R.id.iv_hui, "field 'ivHui'", ImageView.class);
    target.ivCheng = Utils.findRequiredViewAsType(source, R.id.iv_cheng, "field 'ivCheng'", ImageView.class);
    target.tvYbj = Utils.findRequiredViewAsType(source, R.id.tv_ybj, "field 'tvYbj'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvScj = Utils.findRequiredViewAsType(source, R.id.tv_scj, "field 'tvScj'", TextView.class);
    target.tvDhj = Utils.findRequiredViewAsType(source, R.id.tv_dhj, "field 'tvDhj'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.tvBcsm = Utils.findRequiredViewAsType(source, R.id.tv_bcsm, "field 'tvBcsm'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQGDetailActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the old views after unbinding.
    target.tvName = null;
    target.tvQgsl = null;
    target.tvTime = null;
    target.tvGgyq = null;
    target.tvYmd = null;
    target.ivHui = null;
    target.ivCheng = null;
    target.tvYbj = null;
    target.tvPrice = null;
    target.tvScj = null;
    target.tvDhj = null;
    target.tvSelectAddress = null;
    target.tvBcsm = null;
    target.imgView = null;
  }
}
