/*
 * Connects HMJDetailActivity's bound fields to the views under a given root, and routes taps on
 * the left title view to the activity's onClick, which navigates back. The constructor does all
 * lookups at once, so each id must exist in the inflated layout with the declared type. unbind
 * clears the fields, removes the listener and refuses a second call.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.CarouselTitleView;

public class HMJDetailActivity_ViewBinding implements Unbinder {
    private HMJDetailActivity target;

    /**
     * Separate reference to the clickable view, needed by unbind after the activity's tvTitleLeft
     * has been cleared.
     */
    private View tvTitleLeftView;

    @UiThread
    public HMJDetailActivity_ViewBinding(HMJDetailActivity target) {
        // Searching from the decor view requires setContentView to have run already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HMJDetailActivity_ViewBinding(final HMJDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.carouselTitleView = Utils.findRequiredViewAsType(source, R.id.carousel_title_view, "field 'carouselTitleView'", CarouselTitleView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
        target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        tvTitleLeftView = view;
        // Debounced so taps in quick succession are filtered rather than each reaching
        // onBackPressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HMJDetailActivity target = this.target;
        // Nulling this.target before the fields are cleared is what makes a repeated unbind throw
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.carouselTitleView = null;
        target.appBar = null;
        target.recyclerView = null;
        target.viewTitleBg = null;
        target.tvTitleLeft = null;
        target.rlTitle = null;

        tvTitleLeftView.setOnClickListener(null);
        tvTitleLeftView = null;
    }
}
