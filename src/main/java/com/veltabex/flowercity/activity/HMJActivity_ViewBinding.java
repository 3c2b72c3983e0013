/*
 * Wires HMJActivity's view fields and its title-bar click handler to the views of an inflated
 * layout, and later undoes that wiring. The constructor resolves every required id under the
 * source view and stores each result in the activity's package-visible fields. It also attaches a
 * listener to the left title view that forwards taps to the activity's onClick. unbind releases
 * the same references and the listener, and may run only once per binding.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.CarouselTitleView;
import com.veltabex.flowercity.widget.IndexTabLayout;

public class HMJActivity_ViewBinding implements Unbinder {
    private HMJActivity target;

    /**
     * Kept apart from the activity's tvTitleLeft field so unbind can still detach the listener
     * after that field has been nulled.
     */
    private View tvTitleLeftView;

    @UiThread
    public HMJActivity_ViewBinding(HMJActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HMJActivity_ViewBinding(final HMJActivity target, View source) {
        this.target = target;

        // Each quoted description names the field in the exception ButterKnife raises when the id
        // is absent or the view has another type.
        target.carouselTitleView = Utils.findRequiredViewAsType(source, R.id.carousel_title_view, "field 'carouselTitleView'", CarouselTitleView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
        target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        tvTitleLeftView = view;
        // The debouncing listener filters rapid repeated taps before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HMJActivity target = this.target;
        // Reading target into a local and nulling the field first makes a second unbind fail fast
        // with this exception instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carouselTitleView = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvTitleLeft = null;
        target.toolbar = null;
        target.viewTitleBg = null;
        target.rlTitle = null;
        target.appBar = null;

        tvTitleLeftView.setOnClickListener(null);
        tvTitleLeftView = null;
    }
}
