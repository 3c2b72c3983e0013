/*
 * Connects SettingActivity's layout to its fields and click handling. The constructor finds each
 * required view under source, casts it into the activity's field, and gives each clickable view a
 * debouncing listener that forwards to target.onClick. It keeps every clickable view in a private
 * field so that unbind can later detach the listeners. unbind then nulls the activity's fields and
 * drops the listeners, and it can succeed only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.veltabex.flowercity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that SettingActivity declares with ButterKnife annotations.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    private SettingActivity target;
    /**
     * Clickable views are held here only so that unbind can remove their listeners; the activity
     * gets its own typed references separately.
     */
    private View viewLlCache;
    private View viewTvShare;
    private View viewTvAgreement;
    private View viewTvPrivacyPolicy;
    private View viewTvGywm;
    private View viewTvVision;
    private View viewTvLoginOut;
    private View viewTvClearAccount;
    private View viewTvXxmdr;

    /**
     * Utils.findRequiredView throws if an id is missing from source, so source must already hold
     * the settings layout when this runs.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        View view;
        target.switchLinkMan = Utils.findRequiredViewAsType(source, R.id.switch_link_man, "field 'switchLinkMan'", Switch.class);
        target.switchNotify = Utils.findRequiredViewAsType(source, R.id.switch_notify, "field 'switchNotify'", Switch.class);
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        // The description string names both the field and the click method, and it appears in the
        // error if the view is missing.
        view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onClick'");
        target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
        viewLlCache = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, so a quick double tap does not run onClick twice; every clickable view
        // here shares the single target.onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        viewTvAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onClick'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        viewTvPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gywm, "field 'tvGywm' and method 'onClick'");
        target.tvGywm = Utils.castView(view, R.id.tv_gywm, "field 'tvGywm'", TextView.class);
        viewTvGywm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vision, "field 'tvVision' and method 'onClick'");
        target.tvVision = Utils.castView(view, R.id.tv_vision, "field 'tvVision'", TextView.class);
        viewTvVision = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onClick'");
        target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
        viewTvLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view and tv_xxmdr only take clicks and have no field in the activity, so unbind
        // detaches their listeners but has no activity field to clear.
        view = Utils.findRequiredView(source, R.id.tv_clear_account, "method 'onClick'");
        viewTvClearAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xxmdr, "method 'onClick'");
        viewTvXxmdr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor: it nulls the activity's view fields first, then removes each
     * stored view's listener so that the view no longer holds the activity through the anonymous
     * listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so even if something after this throws, the binding
        // counts as released.
        this.target = null;

        target.switchLinkMan = null;
        target.switchNotify = null;
        target.tvCache = null;
        target.llCache = null;
        target.tvShare = null;
        target.tvAgreement = null;
        target.tvPrivacyPolicy = null;
        target.tvGywm = null;
        target.tvVision = null;
        target.tvLoginOut = null;
        // Each stored view is still non-null here, because the constructor set every one of them
        // before any unbind could run.
        viewLlCache.setOnClickListener(null);
        viewLlCache = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewTvAgreement.setOnClickListener(null);
        viewTvAgreement = null;
        viewTvPrivacyPolicy.setOnClickListener(null);
        viewTvPrivacyPolicy = null;
        viewTvGywm.setOnClickListener(null);
        viewTvGywm = null;
        viewTvVision.setOnClickListener(null);
        viewTvVision = null;
        viewTvLoginOut.setOnClickListener(null);
        viewTvLoginOut = null;
        viewTvClearAccount.setOnClickListener(null);
        viewTvClearAccount = null;
        viewTvXxmdr.setOnClickListener(null);
        viewTvXxmdr = null;
    }
}
