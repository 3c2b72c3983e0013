/*
 * Connects SZCGHistoryFragment.recyclerView to the layout's recycler_view at construction and
 * releases it in unbind, throwing on a second unbind.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that SZCGHistoryFragment declares with ButterKnife annotations.
 */
public class SZCGHistoryFragment_ViewBinding implements Unbinder {
    private SZCGHistoryFragment target;

    @UiThread
    public SZCGHistoryFragment_ViewBinding(final SZCGHistoryFragment target, View source) {
        this.target = target;
        // Fails with IllegalStateException when recycler_view is missing from source or cannot be
        // cast to XRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SZCGHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Leaves the fragment without a list widget; later reads of the field see null.
        target.recyclerView = null;
    }
}
