/*
 * Sets SystemMessageFragment's recyclerView from the given source view when constructed and clears
 * it on unbind, so the field is set only between those calls.
 */
package com.veltabex.flowercity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that SystemMessageFragment declares with ButterKnife annotations.
 */
public class SystemMessageFragment_ViewBinding implements Unbinder {
    private SystemMessageFragment target;

    @UiThread
    public SystemMessageFragment_ViewBinding(final SystemMessageFragment target, View source) {
        this.target = target;
        // Fails with an exception if the source has no R.id.recycler_view view or that view is not
        // an XRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessageFragment target = this.target;
        // Unbinding twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
