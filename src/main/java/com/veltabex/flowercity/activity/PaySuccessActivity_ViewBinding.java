/*
 * Binds the tv_enter view of a PaySuccessActivity into its tvEnter field and sends debounced
 * clicks on it to the activity's no-argument onClick. unbind undoes both and may run only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    /**
     * Holds the clicked view so unbind can still detach its listener after the activity's field
     * has been nulled.
     */
    private View view2131297544;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // With no explicit root, the views are looked up under the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when tv_enter is not under source, so a layout without it fails
        // at bind time.
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        view2131297544 = view;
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
        PaySuccessActivity target = this.target;
        // A second call ends here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEnter = null;

        view2131297544.setOnClickListener(null);
        view2131297544 = null;
    }
}
