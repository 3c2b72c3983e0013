/*
 * Binds HMJEnterActivity's ten view fields to the views under a root, and connects the enter and
 * service buttons to its onClick(View). The constructor runs all lookups in one pass, so each id
 * must be present in the layout with the declared type. unbind clears the fields and both
 * listeners, and can run only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.RadiusImageView;
import com.veltabex.flowercity.widget.HmjTimeView;

public class HMJEnterActivity_ViewBinding implements Unbinder {
    private HMJEnterActivity target;

    /**
     * Views that own listeners are kept here, apart from the activity's fields, so unbind can
     * detach them after those fields are nulled.
     */
    private View tvEnterView;
    private View tvKefuView;

    @UiThread
    public HMJEnterActivity_ViewBinding(HMJEnterActivity target) {
        // The one-argument form roots the search at the decor view, so the content view must be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HMJEnterActivity_ViewBinding(final HMJEnterActivity target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RadiusImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvKzsj = Utils.findRequiredViewAsType(source, R.id.tv_kzsj, "field 'tvKzsj'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvBmsj = Utils.findRequiredViewAsType(source, R.id.tv_bmsj, "field 'tvBmsj'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", HmjTimeView.class);
        target.llEnter = Utils.findRequiredViewAsType(source, R.id.ll_enter, "field 'llEnter'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        tvEnterView = view;
        // Both buttons share one handler on the activity; passing the clicked view p0 lets its
        // switch on the view id tell the enter button from the service button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onClick'");
        target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        tvKefuView = view;
        // The service button gets its own listener instance, which forwards to the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HMJEnterActivity target = this.target;
        // Fails fast on a second unbind because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvTitle = null;
        target.tvKzsj = null;
        target.tvNum = null;
        target.tvBmsj = null;
        target.timeView = null;
        target.llEnter = null;
        target.tvEnter = null;
        target.tvKefu = null;
        target.webView = null;

        // Removing the listeners stops later taps from reaching onClick on an activity whose
        // fields are now null.
        tvEnterView.setOnClickListener(null);
        tvEnterView = null;
        tvKefuView.setOnClickListener(null);
        tvKefuView = null;
    }
}
