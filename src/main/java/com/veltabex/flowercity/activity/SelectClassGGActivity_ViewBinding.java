/*
 * Assigns SelectClassGGActivity's recycler view and enter button from a root view, or from the
 * window's decor view when only the activity is passed. The button calls the activity's onClick
 * through a debouncing listener. unbind works only once: it clears the target, nulls both fields
 * and removes the listener, and a second call throws IllegalStateException.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class SelectClassGGActivity_ViewBinding implements Unbinder {

    private SelectClassGGActivity target;

    @UiThread
    public SelectClassGGActivity_ViewBinding(SelectClassGGActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectClassGGActivity_ViewBinding(SelectClassGGActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        // Kept separately so unbind can still reach the button after tvEnter has been nulled.
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectClassGGActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEnter = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
    private View viewSource;
}
