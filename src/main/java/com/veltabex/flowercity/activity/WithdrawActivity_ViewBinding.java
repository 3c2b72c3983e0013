/*
 * Connects WithdrawActivity's view fields to the views found under a root view, and sends clicks
 * on three of them to the activity's onViewClicked(View). The one-argument constructor takes the
 * window's decor view as the root, so it has to run after the content view is set or a required
 * lookup fails. unbind clears the activity fields and removes the three listeners, and can run
 * only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that is how a repeated unbind is detected.
     */
    private WithdrawActivity target;

    /**
     * The three clickable views are kept here so unbind can still reach them to remove listeners
     * after the activity's fields are nulled.
     */
    private View view2131297411;
    private View view2131297249;
    private View view2131297544;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // The description string only goes into the error raised when tv_add_card is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard' and method 'onViewClicked'");
        target.tvAddCard = Utils.castView(view, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
        view2131297411 = view;
        // The debouncing listener drops a click that arrives right after another one, so a quick
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The same handler serves all three clickable views, so the activity has to tell
                // them apart by the view it receives.
                target.onViewClicked(clicked);
            }
        });
        target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        // The cast fails if the view with id rl_card is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onViewClicked'");
        target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", LinearLayout.class);
        view2131297249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
        target.tvMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_max_num, "field 'tvMaxNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        view2131297544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before anything else, so any later call hits the null
        // check and throws.
        WithdrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddCard = null;
        target.ivBankIcon = null;
        target.tvBankName = null;
        target.tvBankCard = null;
        target.rlCard = null;
        target.edtNum = null;
        target.tvMaxNum = null;
        target.tvEnter = null;
        target.tvMin = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        view2131297411.setOnClickListener(null);
        view2131297411 = null;
        view2131297249.setOnClickListener(null);
        view2131297249 = null;
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
    }
}
