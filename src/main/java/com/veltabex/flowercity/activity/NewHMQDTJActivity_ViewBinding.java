/*
 * Binds the views of NewHMQDTJActivity's layout into the activity's fields and sends clicks on
 * four text views to the activity's single onClick method. The constructor looks up each view by
 * id under a root view, and the ButterKnife Utils helpers fail if an id is missing or the view has
 * the wrong type. Each view that gets a listener is also kept in a private field, because unbind
 * needs it later to detach that listener. unbind nulls every field it set and detaches every
 * listener, and it works only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.AddMediaView;

public class NewHMQDTJActivity_ViewBinding implements Unbinder {
  private NewHMQDTJActivity target;

  /**
   * These four fields exist only so unbind can detach the click listeners set in the constructor;
   * the activity's own view fields are cleared separately.
   */
  private View tvAddImgClickView;
  private View tvAddWordClickView;
  private View tvKefuClickView;
  private View tvEnterClickView;

  @UiThread
  public NewHMQDTJActivity_ViewBinding(NewHMQDTJActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHMQDTJActivity_ViewBinding(final NewHMQDTJActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing; the local
    // view is reused for each view that also gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_img, "field 'tvAddImg' and method 'onClick'");
    target.tvAddImg = Utils.castView(view, R.id.tv_add_img, "field 'tvAddImg'", TextView.class);
    tvAddImgClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so the activity must tell the sources apart by
        // the view passed in.
        target.onClick(p0);
      }
    });
    target.addMediaView = Utils.findRequiredViewAsType(source, R.id.add_media_view, "field 'addMediaView'", AddMediaView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_word, "field 'tvAddWord' and method 'onClick'");
    target.tvAddWord = Utils.castView(view, R.id.tv_add_word, "field 'tvAddWord'", TextView.class);
    tvAddWordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onClick'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHMQDTJActivity target = this.target;
    // A null target marks a binding that has already been cleared, so a second unbind throws
    // instead of running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddImg = null;
    target.addMediaView = null;
    target.tvAddWord = null;
    target.edtNum = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtNote = null;
    target.tvKefu = null;
    target.tvEnter = null;
    target.llBottom = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, and each of
    // those references the activity.
    tvAddImgClickView.setOnClickListener(null);
    tvAddImgClickView = null;
    tvAddWordClickView.setOnClickListener(null);
    tvAddWordClickView = null;
    tvKefuClickView.setOnClickListener(null);
    tvKefuClickView = null;
    tvEnterClickView.setOnClickListener(null);
    tvEnterClickView = null;
  }
}
