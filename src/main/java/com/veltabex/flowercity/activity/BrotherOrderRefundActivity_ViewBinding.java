/*
 * Binds the views of a BrotherOrderRefundActivity layout to the activity's fields and sends clicks
 * on the cancel and enter views to the activity's onClick. The constructors look up each required
 * view by id under a root view, which is the window's decor view by default, and cast it to the
 * field's type. unbind nulls those fields and detaches the listeners again, and it may run only
 * once.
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

import com.veltabex.flowercity.R;

public class BrotherOrderRefundActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; it is set to null in unbind, which is how a
     * second unbind call is detected.
     */
    private BrotherOrderRefundActivity target;

    /**
     * These raw views are kept so unbind can remove the click listeners that the constructor
     * attaches.
     */
    private View tvCancelView;
    private View tvEnterView;

    @UiThread
    public BrotherOrderRefundActivity_ViewBinding(BrotherOrderRefundActivity target) {
        // Searches the whole window's decor view, so the activity must already have set its
        // content view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrotherOrderRefundActivity_ViewBinding(final BrotherOrderRefundActivity target, View source) {
        this.target = target;

        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // Looked up once as a plain View so the same instance can fill the typed field and also
        // get the debounced click listener.
        tvCancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(tvCancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        tvEnterView = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(tvEnterView, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        tvEnterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llEnter = Utils.findRequiredViewAsType(source, R.id.ll_enter, "field 'llEnter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrotherOrderRefundActivity target = this.target;
        // A repeated call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvHint = null;
        target.tvPrice = null;
        target.tvNote = null;
        target.tvInfo = null;
        target.tvCancel = null;
        target.tvEnter = null;
        target.llEnter = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvEnterView.setOnClickListener(null);
        tvEnterView = null;
    }
}
