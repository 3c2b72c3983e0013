/*
 * Binds SelectBrotherActivity's annotated view fields to views found by id in a root view, and
 * routes taps on the cancel, enter and ad views to the activity's onClick. The one-argument
 * constructor uses the activity window's decor view as that root. unbind undoes the work: it
 * clears the target, nulls each bound field and detaches the three click listeners. A second
 * unbind call throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.CarouselTitleView;

public class SelectBrotherActivity_ViewBinding implements Unbinder {

    private SelectBrotherActivity target;

    @UiThread
    public SelectBrotherActivity_ViewBinding(SelectBrotherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBrotherActivity_ViewBinding(SelectBrotherActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Each clickable view is fetched once and cast into its field. It is also kept in a
        // viewSource field so unbind can detach its listener, and its listener forwards the tapped
        // view to onClick, which switches on the id.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewSource = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still pending, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", CarouselTitleView.class);
        view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClick'");
        target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBrotherActivity target = this.target;
        // target doubles as the bound flag: it is nulled right after this check, so a repeated
        // unbind fails at once instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvCancel = null;
        target.tvEnter = null;
        target.llBottom = null;
        target.bannerView = null;
        target.ivAd = null;
        target.tvEmpty = null;

        // Listeners are removed through the stored views because the target's matching fields were
        // just set to null.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
    }
    private View viewSource;
    private View viewSource1;
    private View viewSource2;
}
