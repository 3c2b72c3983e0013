/*
 * Sets SelectClassHotView.flClass from the view tree when constructed, and clears it again on
 * unbind.
 */
package com.veltabex.flowercity.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.veltabex.flowercity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that SelectClassHotView declares with ButterKnife annotations.
 */
public class SelectClassHotView_ViewBinding implements Unbinder {
    private SelectClassHotView target;

    @UiThread
    public SelectClassHotView_ViewBinding(final SelectClassHotView target, View source) {
        this.target = target;
        // ButterKnife throws if R.id.fl_class is missing or is not a FlowLayout, naming the field
        // in the message.
        target.flClass = Utils.findRequiredViewAsType(source, R.id.fl_class, "field 'flClass'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectClassHotView target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flClass = null;
    }
}
