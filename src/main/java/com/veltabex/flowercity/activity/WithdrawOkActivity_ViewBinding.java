/*
 * Wires the tv_enter view under a root view to WithdrawOkActivity.onViewClicked without storing
 * any field on the activity, and unbind later removes that listener.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class WithdrawOkActivity_ViewBinding implements Unbinder {
    private WithdrawOkActivity target;

    private View view2131297544;

    @UiThread
    public WithdrawOkActivity_ViewBinding(WithdrawOkActivity target) {
        // The decor view is the lookup root, so the content view must already be set or the
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawOkActivity_ViewBinding(final WithdrawOkActivity target, View source) {
        this.target = target;

        View view;
        // Only the method is bound, so no cast is made; the view is kept just so unbind can clear
        // its listener.
        view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onViewClicked'");
        view2131297544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawOkActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131297544.setOnClickListener(null);
        view2131297544 = null;
    }
}
