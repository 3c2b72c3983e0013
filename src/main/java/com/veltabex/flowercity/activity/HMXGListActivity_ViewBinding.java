/*
 * Connects HMXGListActivity's view fields to views found by id under a root view, and sends clicks
 * on thirteen of those views to the activity's onClick through debouncing listeners. Each view
 * that gets a listener is also kept in a field of its own, so unbind can detach it. unbind clears
 * the activity's view fields and those listeners, and it may run only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.veltabex.flowercity.widget.FlowLayout;

public class HMXGListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private HMXGListActivity target;

  /**
   * Each of these fields holds one view whose click listener unbind must remove.
   */
  private View view2131296626;

  private View view2131297849;

  private View view2131296732;

  private View view2131296849;

  private View view2131297604;

  private View view2131297702;

  private View view2131297725;

  private View view2131297726;

  private View view2131297471;

  private View view2131297544;

  private View view2131296846;

  private View view2131297906;

  private View view2131297907;

  @UiThread
  public HMXGListActivity_ViewBinding(HMXGListActivity target) {
    // With no root given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HMXGListActivity_ViewBinding(final HMXGListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error Utils reports if the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view2131296626 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zh, "field 'tvZh' and method 'onClick'");
    target.tvZh = Utils.castView(view, R.id.tv_zh, "field 'tvZh'", TextView.class);
    view2131297849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAddress gets no listener; taps on it are handled by its ll_address container.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onClick'");
    target.llServer = Utils.castView(view, R.id.ll_server, "field 'llServer'", LinearLayout.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view is bound without a click listener; its loading callbacks are set by the
    // activity itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onClick'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tag container gets no listener here; the tags inflated into it get this activity as
    // listener later.
    target.flService1 = Utils.findRequiredViewAsType(source, R.id.fl_service_1, "field 'flService1'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_server_1, "field 'tvServer1' and method 'onClick'");
    target.tvServer1 = Utils.castView(view, R.id.tv_server_1, "field 'tvServer1'", TextView.class);
    view2131297725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_server_2, "field 'tvServer2' and method 'onClick'");
    target.tvServer2 = Utils.castView(view, R.id.tv_server_2, "field 'tvServer2'", TextView.class);
    view2131297726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131297471 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_select_server, "field 'llSelectServer' and method 'onClick'");
    target.llSelectServer = Utils.castView(view, R.id.ll_select_server, "field 'llSelectServer'", LinearLayout.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_select_server, "field 'viewSelectServer' and method 'onClick'");
    // Bound as a plain View, so no cast is needed.
    target.viewSelectServer = view;
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field in the activity; it is kept here only so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.view_select_server2, "method 'onClick'");
    view2131297907 = view;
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
    HMXGListActivity target = this.target;
    // A second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call hits the check above.
    this.target = null;

    // These nulls drop the activity's references to its views.
    target.ivImg = null;
    target.tvZh = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvServer = null;
    target.llServer = null;
    target.recyclerView = null;
    target.tvJoin = null;
    target.tvRecommend = null;
    target.flService1 = null;
    target.tvServer1 = null;
    target.tvServer2 = null;
    target.tvClear = null;
    target.tvEnter = null;
    target.llSelectServer = null;
    target.viewSelectServer = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131297849.setOnClickListener(null);
    view2131297849 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131297725.setOnClickListener(null);
    view2131297725 = null;
    view2131297726.setOnClickListener(null);
    view2131297726 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131297907.setOnClickListener(null);
    view2131297907 = null;
  }
}
