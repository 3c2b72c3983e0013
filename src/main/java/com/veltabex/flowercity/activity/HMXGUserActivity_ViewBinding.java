/*
 * Connects HMXGUserActivity's annotated fields and its onClick handler to the views of the
 * inflated layout. The constructor looks up each id under a source view, by default the window's
 * decor view, and stores the result in the activity's fields. Six of these views also get a click
 * listener that forwards to target.onClick, and they are kept here so unbind can detach them.
 * unbind nulls every field and listener and works once; a second call throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.HMXGServiceTagView;
import com.veltabex.flowercity.widget.IndexTabLayout;

public class HMXGUserActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; unbind treats a null value as a repeated call.
   */
  private HMXGUserActivity target;

  /**
   * These six references exist so unbind can remove the listeners the constructor attached.
   */
  private View tvTitleLeftView;
  private View ivCollectView;
  private View ivShareView;
  private View llKhpjView;
  private View tvChatView;
  private View tvCallView;

  @UiThread
  public HMXGUserActivity_ViewBinding(HMXGUserActivity target) {
    // Searches from the decor view, so the content view has to be set before binding or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HMXGUserActivity_ViewBinding(final HMXGUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    tvTitleLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then forwards the clicked view to the
    // shared onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvBzj = Utils.findRequiredViewAsType(source, R.id.tv_bzj, "field 'tvBzj'", TextView.class);
    target.llBzj = Utils.findRequiredViewAsType(source, R.id.ll_bzj, "field 'llBzj'", LinearLayout.class);
    target.tvKhpj = Utils.findRequiredViewAsType(source, R.id.tv_khpj, "field 'tvKhpj'", TextView.class);
    // ll_khpj is clickable, while the tv_khpj label and the ll_bzj and ll_distance rows are only
    // bound.
    view = Utils.findRequiredView(source, R.id.ll_khpj, "field 'llKhpj' and method 'onClick'");
    target.llKhpj = Utils.castView(view, R.id.ll_khpj, "field 'llKhpj'", LinearLayout.class);
    llKhpjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivRecommend1 = Utils.findRequiredViewAsType(source, R.id.iv_recommend_1, "field 'ivRecommend1'", ImageView.class);
    target.ivRecommend2 = Utils.findRequiredViewAsType(source, R.id.iv_recommend_2, "field 'ivRecommend2'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", HMXGServiceTagView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes any later unbind throw instead of
    // running the teardown twice.
    HMXGUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.tvTitleLeft = null;
    target.ivCollect = null;
    target.ivShare = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvBzj = null;
    target.llBzj = null;
    target.tvKhpj = null;
    target.llKhpj = null;
    target.tvDistance = null;
    target.llDistance = null;
    target.tvContent = null;
    target.ivRecommend1 = null;
    target.ivRecommend2 = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvChat = null;
    target.tvCall = null;
    target.llTag = null;
    target.llRecommend = null;

    // Listeners are detached through the view references kept here, since the activity's fields
    // are already null.
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llKhpjView.setOnClickListener(null);
    llKhpjView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
