/*
 * Binds the views of one spread-list row to the fields of SpreadListAdapter.ViewHolder, and sends
 * clicks on the server and enter text views to the holder's onClick. The constructor looks up each
 * view by id and fails if a view is missing or has the wrong type. It keeps the two clickable
 * views so that unbind can detach their listeners. unbind may run only once per binding, because a
 * second call throws.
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

public class SpreadListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpreadListAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener that was set on the tv_server view.
   */
  private View view2131297724;

  private View view2131297544;

  @UiThread
  public SpreadListAdapter$ViewHolder_ViewBinding(final SpreadListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_server, "field 'tvServer' and method 'onClick'");
    target.tvServer = Utils.castView(view, R.id.tv_server, "field 'tvServer'", TextView.class);
    view2131297724 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // fire onClick twice.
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
    SpreadListAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeat call is reported as an error instead
    // of clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvServer = null;
    target.tvEnter = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
  }
}
