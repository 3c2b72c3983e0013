/*
 * Binds the QR image, name and close views of UserInfoQRCodeDialog from its window's decor view,
 * and forwards close clicks to the dialog's no-argument onClick. The close view is also kept here
 * so unbind can remove its listener. unbind nulls the three fields and throws if it is called
 * twice.
 */
package com.veltabex.flowercity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class UserInfoQRCodeDialog_ViewBinding implements Unbinder {
  private UserInfoQRCodeDialog target;

  private View tvCloseView;

  @UiThread
  public UserInfoQRCodeDialog_ViewBinding(UserInfoQRCodeDialog target) {
    // The dialog's content view must already be set, because the lookups search under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoQRCodeDialog_ViewBinding(final UserInfoQRCodeDialog target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick to match the handler's signature, so the clicked view is
        // not passed.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoQRCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvName = null;
    target.tvClose = null;

    // Removing the listener ends the close view's hold on the dialog through the anonymous
    // listener.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
