/*
 * Binds the list_view ListView into CourierInfoActivity's listView field and clears it in unbind.
 * A layout without that id, or with a view of another type there, makes binding throw.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import com.veltabex.flowercity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that CourierInfoActivity declares with ButterKnife annotations.
 */
public class CourierInfoActivity_ViewBinding implements Unbinder {
    private CourierInfoActivity target;

    @UiThread
    public CourierInfoActivity_ViewBinding(final CourierInfoActivity target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourierInfoActivity target = this.target;
        // A repeated unbind throws, since target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
