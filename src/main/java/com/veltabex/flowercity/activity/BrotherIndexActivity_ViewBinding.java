/*
 * Connects BrotherIndexActivity's annotated fields to the views of its layout and routes clicks on
 * eight of them to the activity's onClick. The constructor finds each view by id under the given
 * root, casts it and stores it on the activity, and for each clickable view also keeps its own
 * reference so that unbind can remove the listener later. Lookups use ButterKnife's required
 * variants, which throw when a view is missing or has the wrong type instead of leaving a null
 * field. unbind undoes all of this and may be called only once.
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
import com.veltabex.flowercity.widget.HMXGServiceTagView;

public class BrotherIndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; set to null by unbind, which uses that to detect a second
   * call.
   */
  private BrotherIndexActivity target;

  /**
   * Each of the eight fields named like this one keeps one clickable view, only so that unbind can
   * clear its listener.
   */
  private View view2131297623;

  private View view2131297770;

  private View view2131296798;

  private View view2131296746;

  private View view2131297251;

  private View view2131297250;

  private View view2131297254;

  private View view2131297253;

  @UiThread
  public BrotherIndexActivity_ViewBinding(BrotherIndexActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrotherIndexActivity_ViewBinding(final BrotherIndexActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: first fetched untyped, then
    // checked by castView.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description string names both the field and the method, so a lookup failure message
    // shows which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131297623 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before an earlier
    // debounced click has been processed, which guards onClick against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets the single onClick method tell the eight views apart by
        // id.
        target.onClick(v);
      }
    });
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagView'", HMXGServiceTagView.class);
    target.tvKhpj = Utils.findRequiredViewAsType(source, R.id.tv_khpj, "field 'tvKhpj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_khpj, "field 'llKhpj' and method 'onClick'");
    target.llKhpj = Utils.castView(view, R.id.ll_khpj, "field 'llKhpj'", LinearLayout.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBzj = Utils.findRequiredViewAsType(source, R.id.tv_bzj, "field 'tvBzj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bzj, "field 'llBzj' and method 'onClick'");
    target.llBzj = Utils.castView(view, R.id.ll_bzj, "field 'llBzj'", LinearLayout.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivDfxx = Utils.findRequiredViewAsType(source, R.id.iv_dfxx, "field 'ivDfxx'", ImageView.class);
    target.tvDfxxNum = Utils.findRequiredViewAsType(source, R.id.tv_dfxx_num, "field 'tvDfxxNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dfxx, "field 'rlDfxx' and method 'onClick'");
    target.rlDfxx = Utils.castView(view, R.id.rl_dfxx, "field 'rlDfxx'", RelativeLayout.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivDxdd = Utils.findRequiredViewAsType(source, R.id.iv_dxdd, "field 'ivDxdd'", ImageView.class);
    target.tvDxddNum = Utils.findRequiredViewAsType(source, R.id.tv_dxdd_num, "field 'tvDxddNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dxdd, "field 'rlDxdd' and method 'onClick'");
    target.rlDxdd = Utils.castView(view, R.id.rl_dxdd, "field 'rlDxdd'", RelativeLayout.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivFwcp = Utils.findRequiredViewAsType(source, R.id.iv_fwcp, "field 'ivFwcp'", ImageView.class);
    target.tvFwcpNum = Utils.findRequiredViewAsType(source, R.id.tv_fwcp_num, "field 'tvFwcpNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fwcp, "field 'rlFwcp' and method 'onClick'");
    target.rlFwcp = Utils.castView(view, R.id.rl_fwcp, "field 'rlFwcp'", RelativeLayout.class);
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivFwdd = Utils.findRequiredViewAsType(source, R.id.iv_fwdd, "field 'ivFwdd'", ImageView.class);
    target.tvFwddNum = Utils.findRequiredViewAsType(source, R.id.tv_fwdd_num, "field 'tvFwddNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fwdd, "field 'rlFwdd' and method 'onClick'");
    target.rlFwdd = Utils.castView(view, R.id.rl_fwdd, "field 'rlFwdd'", RelativeLayout.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view2131297770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llTag is only a field; its visibility is driven by setView and it has no listener.
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrotherIndexActivity target = this.target;
    // The target is cleared before any other step, so a second call always reaches this check and
    // throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity holds no view references after unbind.
    target.ivHead = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tagView = null;
    target.tvKhpj = null;
    target.llKhpj = null;
    target.tvBzj = null;
    target.llBzj = null;
    target.ivDfxx = null;
    target.tvDfxxNum = null;
    target.rlDfxx = null;
    target.ivDxdd = null;
    target.tvDxddNum = null;
    target.rlDxdd = null;
    target.ivFwcp = null;
    target.tvFwcpNum = null;
    target.rlFwcp = null;
    target.ivFwdd = null;
    target.tvFwddNum = null;
    target.rlFwdd = null;
    target.tvTitleLeft = null;
    target.llTag = null;

    // Each anonymous listener captures target, so removing it stops the view tree from keeping the
    // activity reachable; the order of removal does not matter.
    view2131297623.setOnClickListener(null);
    view2131297623 = null;
    view2131297770.setOnClickListener(null);
    view2131297770 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
  }
}
