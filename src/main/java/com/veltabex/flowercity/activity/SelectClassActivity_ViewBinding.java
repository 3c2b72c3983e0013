/*
 * Connects SelectClassActivity's search text, recycler view, letter overlay and side letter bar to
 * views found in a root view, which defaults to the window's decor view. Only the search view gets
 * a click listener, a debouncing one that calls the activity's no-argument onClick. unbind nulls
 * the four fields and detaches that listener. It throws if the bindings were already cleared.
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
import com.veltabex.flowercity.view.ClassSideLetterBar;

public class SelectClassActivity_ViewBinding implements Unbinder {

    private SelectClassActivity target;

    @UiThread
    public SelectClassActivity_ViewBinding(SelectClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectClassActivity_ViewBinding(SelectClassActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
        target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", ClassSideLetterBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.recyclerView = null;
        target.tvLetterOverlay = null;
        target.sideLetterBar = null;

        // The search view is reached through viewSource because tvSearch was nulled just above.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
    private View viewSource;
}
