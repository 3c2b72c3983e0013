/*
 * Wires PublishVideoActivity's fields and clicks to its views. The constructors look up seven
 * views by id and assign them to the activity's fields. ll_address, ll_topic and tv_publish get
 * debouncing listeners that each call the activity's onClick(View), which switches on the view id.
 * These three views are stored so unbind can detach their listeners, and unbind also nulls every
 * field.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.AddMediaView;

public class PublishVideoActivity_ViewBinding implements Unbinder {
    private PublishVideoActivity target;

    private View view2131296732;
    private View view2131296869;
    private View view2131297691;

    @UiThread
    public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup throw, so the layout and the
        // field types must match.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        view2131296732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so the shared onClick can tell the three sources apart
                // by id.
                target.onClick(p0);
            }
        });
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_topic, "field 'llTopic' and method 'onClick'");
        target.llTopic = Utils.castView(view, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
        view2131296869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        view2131297691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // addMediaView gets no click listener here; its events reach the activity through the
        // AddMediaListener set in initListener.
        target.addMediaView = Utils.findRequiredViewAsType(source, R.id.add_media_view, "field 'addMediaView'", AddMediaView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishVideoActivity target = this.target;
        // A repeated unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtContent = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.tvTopic = null;
        target.llTopic = null;
        target.tvPublish = null;
        target.addMediaView = null;

        // Detaching each listener releases the listeners' references to the activity.
        view2131296732.setOnClickListener(null);
        view2131296732 = null;
        view2131296869.setOnClickListener(null);
        view2131296869 = null;
        view2131297691.setOnClickListener(null);
        view2131297691 = null;
    }
}
