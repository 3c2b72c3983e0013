/*
 * Binds ivImg and tvCancel into StartActivity and routes clicks on both to its onClick(View),
 * which tells them apart by view id. The clicked views are kept in fields so unbind can detach
 * their listeners as well as null the activity's fields.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;

    private View ivImgClickView;
    private View tvCancelClickView;
    @UiThread
    public StartActivity_ViewBinding(StartActivity target) {
        // Uses the decor view as the search root when no source view is passed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartActivity_ViewBinding(final StartActivity target, View source) {
        this.target = target;
        View view;

        // The view is looked up once and then used both for the field cast and for attaching the
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        ivImgClickView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so a
        // fast double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelClickView = view;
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
        StartActivity target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvCancel = null;

        // Detaching the listeners stops the anonymous classes, which hold the activity, from
        // calling into it after unbind.
        ivImgClickView.setOnClickListener(null);
        ivImgClickView = null;
        tvCancelClickView.setOnClickListener(null);
        tvCancelClickView = null;
    }
}
