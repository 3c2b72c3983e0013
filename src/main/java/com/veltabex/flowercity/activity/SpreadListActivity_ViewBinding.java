/*
 * Binds the recycler_view view into SpreadListActivity.recyclerView and sets it back to null on
 * unbind. findRequiredViewAsType fails if the view is missing or has another type.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SpreadListActivity_ViewBinding implements Unbinder {
    private SpreadListActivity target;

    @UiThread
    public SpreadListActivity_ViewBinding(SpreadListActivity target) {
        // When no source view is given, the activity's decor view is used as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpreadListActivity_ViewBinding(SpreadListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpreadListActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
