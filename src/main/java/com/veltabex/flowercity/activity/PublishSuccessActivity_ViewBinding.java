/*
 * Connects PublishSuccessActivity to its one view. The constructors look up tv_enter, assign it to
 * tvEnter and send its clicks through a debouncing listener to onClick. unbind undoes both the
 * field and the listener.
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

public class PublishSuccessActivity_ViewBinding implements Unbinder {
    private PublishSuccessActivity target;

    private View view2131297544;

    @UiThread
    public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
        // Searches the activity window's decor view, so the layout must already be set by
        // setContentView or the required-view lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishSuccessActivity_ViewBinding(final PublishSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        // The view is kept so unbind can detach the listener that this constructor attaches.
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
        PublishSuccessActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of silently repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEnter = null;

        // Removing the listener drops the anonymous listener's reference to the old target
        // activity.
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
    }
}
