/*
 * Binds FeedbackActivity's rating bar, content box and enter button, and sends taps on the button
 * to the activity's no-argument onClick. DebouncingOnClickListener ignores taps that arrive before
 * the previous one has finished, so a quick double tap submits only once. unbind clears the fields
 * and removes the listener.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import com.veltabex.flowercity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that FeedbackActivity declares with ButterKnife annotations.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;
    /**
     * Kept separately so unbind can still reach the button after the target's tvEnter field is
     * cleared.
     */
    private View viewTvEnter;

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;
        View view;
        target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RatingBar.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        // The view is found first and cast afterwards, because the same view serves as both the
        // field value and the click source.
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        viewTvEnter = view;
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
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbScore = null;
        target.edtContent = null;
        target.tvEnter = null;
        // Removing the listener stops a later tap from calling onClick on an activity whose bound
        // fields are already null.
        viewTvEnter.setOnClickListener(null);
        viewTvEnter = null;
    }
}
