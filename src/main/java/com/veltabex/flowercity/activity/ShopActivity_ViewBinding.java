/*
 * Binds ShopActivity's view fields to views found by id under a root view, and sends clicks on ten
 * controls to target.onClick through ButterKnife's debouncing listeners. findRequiredView and
 * findRequiredViewAsType throw when an id is missing, naming the field in the message, so a layout
 * without one of these ids fails at bind time. Each clickable view is also kept in a field here,
 * so unbind can remove its listener after the activity's own fields have been set to null.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings are already cleared.
   */
  private ShopActivity target;

  /**
   * The views that got click listeners; they are kept here only so unbind can detach those
   * listeners.
   */
  private View ivTitleLeftView;
  private View tvSearchView;
  private View ivCollectView;
  private View ivTitleRightView;
  private View tvReportView;
  private View tvDpsjView;
  private View rlKhpjView;
  private View tvWyykdView;
  private View tvChatView;
  private View tvPhoneView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is absent, naming both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // doClick, which reduces double taps on controls such as the phone and collect buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    ivTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one call, and no reference is kept here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_dpsj, "field 'tvDpsj' and method 'onClick'");
    target.tvDpsj = Utils.castView(view, R.id.tv_dpsj, "field 'tvDpsj'", TextView.class);
    tvDpsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Bound without a cast because the field is declared as a plain View.
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivMeng = Utils.findRequiredViewAsType(source, R.id.iv_meng, "field 'ivMeng'", ImageView.class);
    target.ivCheng = Utils.findRequiredViewAsType(source, R.id.iv_cheng, "field 'ivCheng'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvZy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tvZy'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJqll = Utils.findRequiredViewAsType(source, R.id.tv_jqll, "field 'tvJqll'", TextView.class);
    target.tvYgz = Utils.findRequiredViewAsType(source, R.id.tv_ygz, "field 'tvYgz'", TextView.class);
    target.tvZxjy = Utils.findRequiredViewAsType(source, R.id.tv_zxjy, "field 'tvZxjy'", TextView.class);
    target.tvKhpj = Utils.findRequiredViewAsType(source, R.id.tv_khpj, "field 'tvKhpj'", TextView.class);
    target.llKhpj = Utils.findRequiredViewAsType(source, R.id.ll_khpj, "field 'llKhpj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_khpj, "field 'rlKhpj' and method 'onClick'");
    target.rlKhpj = Utils.castView(view, R.id.rl_khpj, "field 'rlKhpj'", RelativeLayout.class);
    rlKhpjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_wyykd, "field 'tvWyykd' and method 'onClick'");
    target.tvWyykd = Utils.castView(view, R.id.tv_wyykd, "field 'tvWyykd'", TextView.class);
    tvWyykdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // target is captured and cleared before any other work, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvSearch = null;
    target.ivCollect = null;
    target.ivTitleRight = null;
    target.tvReport = null;
    target.ivHead = null;
    target.tvDpsj = null;
    target.llContent = null;
    target.llBottom = null;
    target.tvUserName = null;
    target.ivMeng = null;
    target.ivCheng = null;
    target.tvCompanyName = null;
    target.tvZy = null;
    target.tvAddress = null;
    target.tvJqll = null;
    target.tvYgz = null;
    target.tvZxjy = null;
    target.tvKhpj = null;
    target.llKhpj = null;
    target.rlKhpj = null;
    target.llLeft = null;
    target.recyclerView = null;
    target.tvWyykd = null;
    target.tvChat = null;
    target.tvPhone = null;
    target.tvDistance = null;
    target.llAddress = null;

    // Removing the listeners keeps later clicks on these views from reaching the activity's
    // onClick.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvDpsjView.setOnClickListener(null);
    tvDpsjView = null;
    rlKhpjView.setOnClickListener(null);
    rlKhpjView = null;
    tvWyykdView.setOnClickListener(null);
    tvWyykdView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
