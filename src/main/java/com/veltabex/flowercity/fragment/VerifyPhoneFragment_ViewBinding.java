/*
 * Connects VerifyPhoneFragment's four view fields to views in the inflated layout. Taps on the
 * get-code and enter views go to onViewClicked through ButterKnife's debouncing listener. unbind
 * undoes all of this and may run only once.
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

public class VerifyPhoneFragment_ViewBinding implements Unbinder {
    private VerifyPhoneFragment target;

    /**
     * The two clickable views are kept here so that unbind can detach their listeners after the
     * fragment's fields are nulled.
     */
    private View view7f090520;
    private View view7f090508;

    @UiThread
    public VerifyPhoneFragment_ViewBinding(final VerifyPhoneFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequired helpers throw when the id is missing or the view has another
        // type, so a layout change fails at bind time.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view7f090520 = view;
        // Both views share onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        view7f090508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VerifyPhoneFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvGetCode = null;
        target.edtCode = null;
        target.tvEnter = null;

        // Detaching the listeners drops the closures that hold the fragment.
        view7f090520.setOnClickListener(null);
        view7f090520 = null;
        view7f090508.setOnClickListener(null);
        view7f090508 = null;
    }
}
