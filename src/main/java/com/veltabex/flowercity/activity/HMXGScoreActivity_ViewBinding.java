/*
 * Binds the rating screen's single `XRecyclerView` field from the activity's view tree, in the
 * ButterKnife `Unbinder` style. The field is set once in the constructor and cleared by `unbind`.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class HMXGScoreActivity_ViewBinding implements Unbinder {
    private HMXGScoreActivity target;

    @UiThread
    public HMXGScoreActivity_ViewBinding(HMXGScoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HMXGScoreActivity_ViewBinding(HMXGScoreActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HMXGScoreActivity target = this.target;
        // Calling `unbind` twice throws, because the first call leaves `target` null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
