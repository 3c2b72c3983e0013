/*
 * Connects the read-only fee screen's three annotated fields to their views in the layout and
 * clears them in unbind. Because no click handlers are attached here, unbind only has to set the
 * fields back to null.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.ImageListView;

public class BrotherConsignOrderOtherFeeActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind call is detected.
     */
    private BrotherConsignOrderOtherFeeActivity target;

    @UiThread
    public BrotherConsignOrderOtherFeeActivity_ViewBinding(BrotherConsignOrderOtherFeeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrotherConsignOrderOtherFeeActivity_ViewBinding(BrotherConsignOrderOtherFeeActivity target, View source) {
        this.target = target;

        // The lookup fails with the quoted field name if the id is missing or the view is not of
        // the requested type.
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", TextView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", TextView.class);
        target.imgList = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'imgList'", ImageListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrotherConsignOrderOtherFeeActivity target = this.target;
        // A second unbind call throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPrice = null;
        target.edtContent = null;
        target.imgList = null;
    }
}
