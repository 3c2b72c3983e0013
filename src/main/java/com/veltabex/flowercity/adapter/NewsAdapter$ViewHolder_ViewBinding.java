/*
 * Binds a news row's views to the holder's fields and forwards taps on the like counter to the
 * holder's no-argument onClick. The like view is kept in its own field so that unbind can detach
 * the listener after nulling the holder's fields.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the listener after target's fields are cleared.
   */
  private View tvZanNumView;

  @UiThread
  public NewsAdapter$ViewHolder_ViewBinding(final NewsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llImg = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg'");
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    // The description names both the field and the method, so a missing view reports that both of
    // them depend on it.
    view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum' and method 'onClick'");
    target.tvZanNum = Utils.castView(view, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    tvZanNumView = view;
    // The debouncing listener calls the holder's no-argument onClick, not the View.OnClickListener
    // method that the row itself uses.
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
    NewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.llImg = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tvLookNum = null;
    target.tvZanNum = null;

    // Detaching the listener stops later taps from calling into a holder whose bindings are gone.
    tvZanNumView.setOnClickListener(null);
    tvZanNumView = null;
  }
}
