/*
 * Binds the two password fields and the confirm button to SettingPayPasswordFragment, sends
 * confirm taps to onViewClicked, and undoes all of it in unbind.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class SettingPayPasswordFragment_ViewBinding implements Unbinder {
    private SettingPayPasswordFragment target;

    private View view2131297544;

    @UiThread
    public SettingPayPasswordFragment_ViewBinding(final SettingPayPasswordFragment target, View source) {
        this.target = target;

        View view;
        // The two EditTexts are only looked up and typed, since they have no click handler.
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        target.edtAgainPassword = Utils.findRequiredViewAsType(source, R.id.edt_again_password, "field 'edtAgainPassword'", EditText.class);
        // Throws at bind time if the layout has no tv_enter, rather than failing later on a null
        // field.
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        view2131297544 = view;
        // Debouncing stops a fast double tap from running the validation and listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPayPasswordFragment target = this.target;
        // Unbinding twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPassword = null;
        target.edtAgainPassword = null;
        target.tvEnter = null;

        // The listener is removed so a tap after unbind cannot reach the fragment.
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
    }
}
