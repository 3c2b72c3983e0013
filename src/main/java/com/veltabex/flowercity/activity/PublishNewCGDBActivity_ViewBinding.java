/*
 * Connects PublishNewCGDBActivity's view fields to the views in its layout and sends clicks on six
 * of them to the activity's onClick(View). The constructor looks up each id under the given root
 * view and assigns the result to the matching activity field. Clickable views are also kept in
 * this binder's own fields so that unbind() can detach their listeners later. unbind() may run
 * only once: it nulls every bound activity field, removes every stored listener, and rejects any
 * further call.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.AddMediaView;

public class PublishNewCGDBActivity_ViewBinding implements Unbinder {
  private PublishNewCGDBActivity target;

  /**
   * Clickable views are held here only so unbind() can remove their listeners; unbind() nulls the
   * activity's fields first, so those fields cannot be used for this afterwards.
   */
  private View tvEnterCancelView;
  private View tvEnterEnterView;
  private View tvAddImgView;
  private View tvAddWordView;
  private View tvKefuView;
  private View tvEnterView;

  @UiThread
  public PublishNewCGDBActivity_ViewBinding(PublishNewCGDBActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishNewCGDBActivity_ViewBinding(final PublishNewCGDBActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from the layout; the AsType form also throws when the view found is not of the
    // requested class.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_address, "field 'tvGoodsAddress'", TextView.class);
    // For a clickable view, the view is fetched once, cast into the typed activity field,
    // remembered in the binder field and given a listener; the quoted text names both the field
    // and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_enter_cancel, "field 'tvEnterCancel' and method 'onClick'");
    target.tvEnterCancel = Utils.castView(view, R.id.tv_enter_cancel, "field 'tvEnterCancel'", TextView.class);
    tvEnterCancelView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onClick(View),
    // so a fast double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views share this one handler; the activity tells them apart by the
        // clicked view passed in.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_enter, "field 'tvEnterEnter' and method 'onClick'");
    target.tvEnterEnter = Utils.castView(view, R.id.tv_enter_enter, "field 'tvEnterEnter'", TextView.class);
    tvEnterEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_img, "field 'tvAddImg' and method 'onClick'");
    target.tvAddImg = Utils.castView(view, R.id.tv_add_img, "field 'tvAddImg'", TextView.class);
    tvAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // addMediaView is checked against the project's AddMediaView class; a different view class at
    // this id makes the lookup throw.
    target.addMediaView = Utils.findRequiredViewAsType(source, R.id.add_media_view, "field 'addMediaView'", AddMediaView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_word, "field 'tvAddWord' and method 'onClick'");
    target.tvAddWord = Utils.castView(view, R.id.tv_add_word, "field 'tvAddWord'", TextView.class);
    tvAddWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onClick'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared before the teardown, so a second
    // unbind() hits the null check and throws instead of running twice.
    PublishNewCGDBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the bindings are
    // cleared.
    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvNum = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvGoodsAddress = null;
    target.tvEnterCancel = null;
    target.tvEnterEnter = null;
    target.tvAddImg = null;
    target.addMediaView = null;
    target.tvAddWord = null;
    target.edtNum = null;
    target.llMedia = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtNote = null;
    target.tvKefu = null;
    target.tvEnter = null;
    target.llBottom = null;
    target.tvDistance = null;

    // The anonymous listeners capture the activity; detaching them stops the views from keeping it
    // reachable and stops clicks from reaching it after unbind.
    tvEnterCancelView.setOnClickListener(null);
    tvEnterCancelView = null;
    tvEnterEnterView.setOnClickListener(null);
    tvEnterEnterView = null;
    tvAddImgView.setOnClickListener(null);
    tvAddImgView = null;
    tvAddWordView.setOnClickListener(null);
    tvAddWordView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
