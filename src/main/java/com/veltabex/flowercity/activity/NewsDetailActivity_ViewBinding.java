/*
 * Binds the seven NewsDetailActivity views from a root view into the activity's fields, and sends
 * clicks on the like icon and the like count to onViewClicked. The two clickable views are also
 * kept in private fields so unbind can detach their listeners. unbind clears everything it set and
 * throws if called a second time.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity's fields are nulled
   * separately.
   */
  private View ivZanClickView;
  private View tvZanNumClickView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClicked'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    ivZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call onViewClicked, which switches on the view id and treats the two ids
        // the same way.
        target.onViewClicked(p0);
      }
    });
    target.rlZan = Utils.findRequiredViewAsType(source, R.id.rl_zan, "field 'rlZan'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum' and method 'onViewClicked'");
    target.tvZanNum = Utils.castView(view, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    tvZanNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A null target means unbind already ran; a repeat call throws rather than touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivZan = null;
    target.rlZan = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLookNum = null;
    target.tvZanNum = null;

    ivZanClickView.setOnClickListener(null);
    ivZanClickView = null;
    tvZanNumClickView.setOnClickListener(null);
    tvZanNumClickView = null;
  }
}
