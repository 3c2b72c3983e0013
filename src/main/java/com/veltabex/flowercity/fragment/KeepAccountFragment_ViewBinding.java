/*
 * Connects a KeepAccountFragment to its layout: the recycler view and the enter button are looked
 * up as required views, and a click on the button calls the fragment's no-argument onClick. The
 * button is also kept here so unbind, which may run only once, can remove that listener after
 * nulling the fragment's fields.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class KeepAccountFragment_ViewBinding implements Unbinder {
    private KeepAccountFragment target;

    private View enterClickView;

    @UiThread
    public KeepAccountFragment_ViewBinding(final KeepAccountFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        enterClickView = view;
        // The debouncing listener drops a second tap that arrives too soon, so one tap opens one
        // creation screen.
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
        KeepAccountFragment target = this.target;
        // A cleared target means unbind has already run, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEnter = null;

        enterClickView.setOnClickListener(null);
        enterClickView = null;
    }
}
