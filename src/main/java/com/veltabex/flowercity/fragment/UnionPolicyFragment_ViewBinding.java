/*
 * Binds UnionPolicyFragment's webView field to the WebView with id web_view in the fragment's
 * view, and releases that reference on unbind.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import com.veltabex.flowercity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that UnionPolicyFragment declares with ButterKnife annotations.
 */
public class UnionPolicyFragment_ViewBinding implements Unbinder {
    private UnionPolicyFragment target;

    @UiThread
    public UnionPolicyFragment_ViewBinding(final UnionPolicyFragment target, View source) {
        this.target = target;
        // Throws if source has no R.id.web_view or it is not a WebView, so a successful binding
        // never leaves webView null.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionPolicyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
