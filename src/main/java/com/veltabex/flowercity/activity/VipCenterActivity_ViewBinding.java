package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.IndexTabLayout;

/**
 * Butter Knife binding for VipCenterActivity. It assigns seven views from the given view tree to
 * the activity's fields. tvUpdate and ivLevel each get a debouncing listener that passes the
 * clicked view to onViewClicked, whose switch on the view id chooses the action. unbind nulls
 * every field, detaches both listeners and throws if called twice.
 */
public class VipCenterActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind so a repeated unbind can be detected.
     */
    private VipCenterActivity target;

    private View tvUpdateView;
    private View ivLevelView;

    @UiThread
    public VipCenterActivity_ViewBinding(VipCenterActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        // The local view is reused below for ivLevel once this binding is done.
        View view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
        target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        tvUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view, so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        // ivLevel shares onViewClicked with tvUpdate. The id switch there tells them apart.
        view = Utils.findRequiredView(source, R.id.iv_level, "field 'ivLevel' and method 'onViewClicked'");
        target.ivLevel = Utils.castView(view, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        ivLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipCenterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvVip = null;
        target.tvUpdate = null;
        target.ivLevel = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.tvPayTime = null;

        // Detaching the listeners means these views no longer hold listeners that call back into
        // the activity.
        tvUpdateView.setOnClickListener(null);
        tvUpdateView = null;
        ivLevelView.setOnClickListener(null);
        ivLevelView = null;
    }
}
