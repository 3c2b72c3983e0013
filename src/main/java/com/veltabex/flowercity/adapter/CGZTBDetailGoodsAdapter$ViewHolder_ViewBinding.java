/*
 * Wires the views of a CGZTBDetailGoodsAdapter row holder to its fields and routes taps on the
 * tv_select view to the holder's onClick. The constructor looks up every view in the inflated row
 * and must run before the holder shows any data. unbind reverses this once, nulling the fields and
 * detaching the listener.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class CGZTBDetailGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CGZTBDetailGoodsAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder's own field has been cleared.
   */
  private View tvSelectView;

  @UiThread
  public CGZTBDetailGoodsAdapter$ViewHolder_ViewBinding(CGZTBDetailGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvGgyq = Utils.findRequiredViewAsType(source, R.id.tv_ggyq, "field 'tvGgyq'", TextView.class);
    target.tvTbSize = Utils.findRequiredViewAsType(source, R.id.tv_tb_size, "field 'tvTbSize'", TextView.class);
    // Found as a plain View first because the same instance serves both as the typed field and as
    // the click target.
    View view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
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
    CGZTBDetailGoodsAdapter.ViewHolder target = this.target;
    // A second call fails here instead of doing nothing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSize = null;
    target.tvGgyq = null;
    target.tvTbSize = null;
    target.tvSelect = null;

    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
