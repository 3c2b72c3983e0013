/*
 * Binds two TextViews, tv_other_fee and tv_info, from the source view into
 * CGDBOrderOtherPriceInfoActivity's fields, and unbind nulls them. Both ids must exist as
 * TextViews in the layout, or the constructor throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import com.veltabex.flowercity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that CGDBOrderOtherPriceInfoActivity declares with ButterKnife annotations.
 */
public class CGDBOrderOtherPriceInfoActivity_ViewBinding implements Unbinder {
    private CGDBOrderOtherPriceInfoActivity target;

    @UiThread
    public CGDBOrderOtherPriceInfoActivity_ViewBinding(final CGDBOrderOtherPriceInfoActivity target, View source) {
        this.target = target;
        target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tv_other_fee, "field 'tvOtherFee'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CGDBOrderOtherPriceInfoActivity target = this.target;
        // Target is null after the first unbind, so a repeated call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOtherFee = null;
        target.tvInfo = null;
    }
}
