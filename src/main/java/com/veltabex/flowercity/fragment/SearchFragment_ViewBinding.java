/*
 * Connects SearchFragment's fields to views in an inflated layout and routes clicks on tv_zh,
 * tv_cx, tv_filter and iv_top to its onClick. The constructor binds, and unbind reverses it once,
 * clearing the fragment's view fields and removing the click listeners.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.veltabex.flowercity.widget.SearchAddressView;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * Keeps each clicked view so unbind can remove its listener after the fragment's own fields
     * have been cleared.
     */
    private View view2131297849;
    private View view2131297498;
    private View view2131297557;
    private View view2131296691;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, so a renamed view fails at bind time
        // rather than as a later null.
        view = Utils.findRequiredView(source, R.id.tv_zh, "field 'tvZh' and method 'onClick'");
        target.tvZh = Utils.castView(view, R.id.tv_zh, "field 'tvZh'", TextView.class);
        view2131297849 = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cx, "field 'tvCx' and method 'onClick'");
        target.tvCx = Utils.castView(view, R.id.tv_cx, "field 'tvCx'", TextView.class);
        view2131297498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        view2131297557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two views only need a typed lookup, since they have no click handler.
        target.searchAddressView = Utils.findRequiredViewAsType(source, R.id.search_address_view, "field 'searchAddressView'", SearchAddressView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        view2131296691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind call throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvZh = null;
        target.tvCx = null;
        target.tvFilter = null;
        target.searchAddressView = null;
        // After this, SearchFragment's callbacks see a null recyclerView, which its onSuccess
        // checks for.
        target.recyclerView = null;
        target.ivTop = null;

        // Removing the listener stops a late tap from calling into a fragment whose fields are
        // already null.
        view2131297849.setOnClickListener(null);
        view2131297849 = null;
        view2131297498.setOnClickListener(null);
        view2131297498 = null;
        view2131297557.setOnClickListener(null);
        view2131297557 = null;
        view2131296691.setOnClickListener(null);
        view2131296691 = null;
    }
}
