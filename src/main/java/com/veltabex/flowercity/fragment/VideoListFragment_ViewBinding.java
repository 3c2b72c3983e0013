/*
 * Connects VideoListFragment's title background, list, back icon and empty-text fields to views in
 * the inflated layout. Taps on the back icon go to onViewClicked through ButterKnife's debouncing
 * listener. unbind clears those fields and the back listener and may run only once.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class VideoListFragment_ViewBinding implements Unbinder {
    private VideoListFragment target;

    /**
     * Only the back icon gets a click listener here. The empty view is given its listener by the
     * fragment in onSuccess.
     */
    private View view7f090145;

    @UiThread
    public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
        this.target = target;

        // Bound as a plain View because the fragment only changes its layout height.
        target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View bkView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(bkView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090145 = bkView;
        bkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onViewClicked, which finishes the hosting activity.
                target.onViewClicked();
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoListFragment target = this.target;
        // A second call finds target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTitleBg = null;
        target.recyclerView = null;
        target.ivBack = null;
        target.tvEmpty = null;

        // Detaching the listener drops the closure that holds the fragment.
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
    }
}
