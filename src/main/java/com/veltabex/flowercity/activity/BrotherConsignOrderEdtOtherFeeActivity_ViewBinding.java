/*
 * Connects the edit activity's annotated fields to views found in the layout and sends taps on the
 * confirm button to its onClick. unbind reverses this.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.AddMediaView;

public class BrotherConsignOrderEdtOtherFeeActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a second unbind call can be detected.
     */
    private BrotherConsignOrderEdtOtherFeeActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View tvEnterView;

    @UiThread
    public BrotherConsignOrderEdtOtherFeeActivity_ViewBinding(BrotherConsignOrderEdtOtherFeeActivity target) {
        // Uses the window's decor view as the root for looking up views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrotherConsignOrderEdtOtherFeeActivity_ViewBinding(final BrotherConsignOrderEdtOtherFeeActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has another type, and the error
        // names the quoted field.
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.addMediaView = Utils.findRequiredViewAsType(source, R.id.add_media_view, "field 'addMediaView'", AddMediaView.class);
        View view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        tvEnterView = view;
        // The debouncing listener ignores rapid repeated taps before they reach onClick.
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
        BrotherConsignOrderEdtOtherFeeActivity target = this.target;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPrice = null;
        target.edtContent = null;
        target.addMediaView = null;
        target.tvEnter = null;

        // Removing the listener stops the view from holding on to the activity through the click
        // callback.
        tvEnterView.setOnClickListener(null);
        tvEnterView = null;
    }
}
