/*
 * Assigns the plain RecyclerView found under recycler_view in the source view to
 * CGZTBDetailGoodsFragment.recyclerView, and clears the field on unbind.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.veltabex.flowercity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that CGZTBDetailGoodsFragment declares with ButterKnife annotations.
 */
public class CGZTBDetailGoodsFragment_ViewBinding implements Unbinder {
    private CGZTBDetailGoodsFragment target;

    @UiThread
    public CGZTBDetailGoodsFragment_ViewBinding(final CGZTBDetailGoodsFragment target, View source) {
        this.target = target;
        // This binds to RecyclerView, not XRecyclerView; a missing or differently typed view fails
        // here, naming 'recyclerView'.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CGZTBDetailGoodsFragment target = this.target;
        // The first unbind nulls target below, so any later call fails with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
