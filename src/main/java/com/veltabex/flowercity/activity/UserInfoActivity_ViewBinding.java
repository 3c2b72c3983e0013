/*
 * Wires UserInfoActivity's fields to views found by id in a given root view, casting each one to
 * its field type. It also attaches a debouncing click listener to each of the seven rows, and each
 * listener forwards the tapped view to target.onClick. The clickable views are kept in fields here
 * only so unbind can detach their listeners. unbind nulls every view field on the activity,
 * removes the listeners and clears the target, and it can succeed only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private UserInfoActivity target;

  /**
   * This and the other view fields below hold the clickable rows only so unbind can remove their
   * listeners.
   */
  private View view2131296786;

  private View view2131296813;

  private View view2131296884;

  private View view2131296739;

  private View view2131296829;

  private View view2131296876;

  private View view2131296877;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the view is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_head_img, "field 'llHeadImg' and method 'onClick'");
    target.llHeadImg = Utils.castView(view, R.id.ll_head_img, "field 'llHeadImg'", LinearLayout.class);
    view2131296786 = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap on a row does not open its
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'llNickName' and method 'onClick'");
    target.llNickName = Utils.castView(view, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZypz = Utils.findRequiredViewAsType(source, R.id.tv_zypz, "field 'tvZypz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zypz, "field 'llZypz' and method 'onClick'");
    target.llZypz = Utils.castView(view, R.id.ll_zypz, "field 'llZypz'", LinearLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone' and method 'onClick'");
    target.llBindPhone = Utils.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other rows, the pay password row has no text view bound next to it.
    view = Utils.findRequiredView(source, R.id.ll_pay_psw, "field 'llPayPsw' and method 'onClick'");
    target.llPayPsw = Utils.castView(view, R.id.ll_pay_psw, "field 'llPayPsw'", LinearLayout.class);
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_verified, "field 'llVerified' and method 'onClick'");
    target.llVerified = Utils.castView(view, R.id.ll_verified, "field 'llVerified'", LinearLayout.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onClick'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    view2131296877 = view;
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
    UserInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a later unbind hits the guard above.
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object outlives its
    // layout.
    target.ivHeadImg = null;
    target.llHeadImg = null;
    target.tvNickName = null;
    target.llNickName = null;
    target.tvZypz = null;
    target.llZypz = null;
    target.tvBindPhone = null;
    target.llBindPhone = null;
    target.llPayPsw = null;
    target.tvVerified = null;
    target.llVerified = null;
    target.tvVip = null;
    target.llVip = null;

    // Removing the listeners drops the rows' references to the anonymous listeners, which hold the
    // activity.
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
  }
}
