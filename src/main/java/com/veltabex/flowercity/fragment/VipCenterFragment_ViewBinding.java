/*
 * Binds VipCenterFragment's llContent field to the LinearLayout with id ll_content in the
 * fragment's root view, and nulls it on unbind.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import com.veltabex.flowercity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that VipCenterFragment declares with ButterKnife annotations.
 */
public class VipCenterFragment_ViewBinding implements Unbinder {
    private VipCenterFragment target;

    @UiThread
    public VipCenterFragment_ViewBinding(final VipCenterFragment target, View source) {
        this.target = target;
        // Throws at construction if ll_content is missing from source or is not a LinearLayout.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail the check above.
        this.target = null;

        target.llContent = null;
    }
}
