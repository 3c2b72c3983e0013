/*
 * Binds the web_view WebView into MsgDetailActivity's webView field, and unbind sets the field
 * back to null. Binding throws when that id is missing or is not a WebView.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import com.veltabex.flowercity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that MsgDetailActivity declares with ButterKnife annotations.
 */
public class MsgDetailActivity_ViewBinding implements Unbinder {
    private MsgDetailActivity target;

    @UiThread
    public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgDetailActivity target = this.target;
        // Calling unbind again after it has cleared target throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
