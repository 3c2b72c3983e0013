/*
 * Binds the WebView and the service TextView into UnionDetailActivity, and sends clicks on the
 * TextView to its no-argument onClick(). Only the clickable view is kept in a field, since the
 * WebView has no listener to detach.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class UnionDetailActivity_ViewBinding implements Unbinder {
    private UnionDetailActivity target;

    private View tvServerClickView;

    @UiThread
    public UnionDetailActivity_ViewBinding(UnionDetailActivity target) {
        // Falls back to the decor view as the search root when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnionDetailActivity_ViewBinding(final UnionDetailActivity target, View source) {
        this.target = target;
        View view;

        // The WebView is only assigned to the field; it gets no listener.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_server, "field 'tvServer' and method 'onClick'");
        target.tvServer = Utils.castView(view, R.id.tv_server, "field 'tvServer'", TextView.class);
        tvServerClickView = view;
        // Clicks are debounced before they reach onClick, so rapid repeats are dropped rather than
        // opening the chat several times.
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
        UnionDetailActivity target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tvServer = null;

        // Detaching the listener stops it from calling into the activity once the bindings are
        // cleared.
        tvServerClickView.setOnClickListener(null);
        tvServerClickView = null;
    }
}
