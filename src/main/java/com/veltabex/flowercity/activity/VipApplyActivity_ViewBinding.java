/*
 * Butter Knife binding for VipApplyActivity. It finds the web view and the enter button in the
 * given view tree and assigns them to the activity's fields. The button's clicks go through a
 * debouncing listener to the activity's onClick. unbind clears the fields and the listener, and a
 * second call throws.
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

public class VipApplyActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private VipApplyActivity target;

    private View tvEnterView;

    @UiThread
    public VipApplyActivity_ViewBinding(VipApplyActivity target) {
        // Searches the window's decor view, so the layout must already be set with setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipApplyActivity_ViewBinding(final VipApplyActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        // Kept so unbind can detach the click listener from this view.
        tvEnterView = view;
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
        VipApplyActivity target = this.target;
        // Clearing twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tvEnter = null;

        tvEnterView.setOnClickListener(null);
        tvEnterView = null;
    }
}
