/*
 * Finds the tab strip and the view pager by id in the source view and stores them in the target
 * activity's fields; unbind clears those fields. findRequiredViewAsType fails with an exception
 * when an id is missing or the view has another type, so the layout must contain both.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.IndexTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that BrotherConsignOrderListActivity declares with ButterKnife annotations.
 */
public class BrotherConsignOrderListActivity_ViewBinding implements Unbinder {
    private BrotherConsignOrderListActivity target;

    @UiThread
    public BrotherConsignOrderListActivity_ViewBinding(final BrotherConsignOrderListActivity target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrotherConsignOrderListActivity target = this.target;
        // Unbinding is allowed only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before its fields, so this object no longer refers to the activity
        // after unbind.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
