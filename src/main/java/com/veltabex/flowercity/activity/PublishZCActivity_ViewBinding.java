/*
 * Stores 13 views from the root view on the activity and wires six of them to the activity's
 * onClick through debounced listeners. One of those six, tv_type_unit, has no activity field and
 * is held only by this class, so unbind can detach it. unbind resets the fields and listeners once
 * and throws if called again.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.AddMediaView;
import com.veltabex.flowercity.widget.PublishHMPriceView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that PublishZCActivity declares with ButterKnife annotations.
 */
public class PublishZCActivity_ViewBinding implements Unbinder {
    private PublishZCActivity target;
    /**
     * Listener holders for the clickable views; unbind needs them because it clears the activity's
     * fields before detaching listeners.
     */
    private View viewTvEnter;
    private View viewTvHmpz;
    private View viewTvAddress;
    private View viewLlDbjy;
    private View viewLlAddChild;
    private View viewTvTypeUnit;

    @UiThread
    public PublishZCActivity_ViewBinding(final PublishZCActivity target, View source) {
        this.target = target;
        // Scratch variable that carries each clickable view from lookup through cast, save and
        // listener setup.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        viewTvEnter = view;
        // The debounced listener passes the clicked view to onClick, which receives every click
        // bound here and must branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // AddMediaView is a class from the app's own view package; the lookup fails if
        // add_media_view holds anything else.
        target.addMediaView = Utils.findRequiredViewAsType(source, R.id.add_media_view, "field 'addMediaView'", AddMediaView.class);
        target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_hmpz, "field 'tvHmpz' and method 'onClick'");
        target.tvHmpz = Utils.castView(view, R.id.tv_hmpz, "field 'tvHmpz'", TextView.class);
        viewTvHmpz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewTvAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
        // A LinearLayout is made clickable here, so taps inside ll_dbjy that its children do not
        // consume reach onClick.
        view = Utils.findRequiredView(source, R.id.ll_dbjy, "field 'llDbjy' and method 'onClick'");
        target.llDbjy = Utils.castView(view, R.id.ll_dbjy, "field 'llDbjy'", LinearLayout.class);
        viewLlDbjy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // priceView must be a PublishHMPriceView, and the type is checked at lookup.
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PublishHMPriceView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.llTypeChild = Utils.findRequiredViewAsType(source, R.id.ll_type_child, "field 'llTypeChild'", LinearLayout.class);
        // ll_add_child is clickable, while ll_type and ll_type_child above are only stored.
        view = Utils.findRequiredView(source, R.id.ll_add_child, "field 'llAddChild' and method 'onClick'");
        target.llAddChild = Utils.castView(view, R.id.ll_add_child, "field 'llAddChild'", LinearLayout.class);
        viewLlAddChild = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the method is bound here: the view is neither cast nor stored on the activity, so
        // the description mentions no field.
        view = Utils.findRequiredView(source, R.id.tv_type_unit, "method 'onClick'");
        // This saved reference is the only handle on tv_type_unit, and unbind depends on it to
        // remove the listener.
        viewTvTypeUnit = view;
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
        // Keep the local copy: this.target is nulled first, so a repeated unbind throws at the
        // check.
        PublishZCActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Thirteen activity fields are reset. tv_type_unit has none, so only its listener is
        // cleared below.
        target.tvEnter = null;
        target.addMediaView = null;
        target.edtNote = null;
        target.tvPriceUnit = null;
        target.tvHmpz = null;
        target.edtPrice = null;
        target.tvAddress = null;
        target.edtNum = null;
        target.llDbjy = null;
        target.priceView = null;
        target.llType = null;
        target.llTypeChild = null;
        target.llAddChild = null;
        viewTvEnter.setOnClickListener(null);
        viewTvEnter = null;
        viewTvHmpz.setOnClickListener(null);
        viewTvHmpz = null;
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewLlDbjy.setOnClickListener(null);
        viewLlDbjy = null;
        viewLlAddChild.setOnClickListener(null);
        viewLlAddChild = null;
        viewTvTypeUnit.setOnClickListener(null);
        viewTvTypeUnit = null;
    }
}
