/*
 * Finds ImageListView's nine image views, three rows and eight divider views inside the source
 * view and stores them in the target's fields. Clicks on each image are routed to target.onClick.
 * unbind reverses this: it clears the target fields, removes the click listeners and drops its own
 * references, and it can run only once per binding.
 */
package com.veltabex.flowercity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.veltabex.flowercity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that ImageListView declares with ButterKnife annotations.
 */
public class ImageListView_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the target's fields. It becomes null after unbind, which is how a
     * second unbind is detected.
     */
    private ImageListView target;
    /**
     * viewIv1 to viewIv9 keep the image views themselves, so unbind can still remove their
     * listeners after the target fields are nulled.
     */
    private View viewIv1;
    private View viewIv2;
    private View viewIv3;
    private View viewIv4;
    private View viewIv5;
    private View viewIv6;
    private View viewIv7;
    private View viewIv8;
    private View viewIv9;

    /**
     * Must run on the main thread, because it reads views and attaches listeners.
     */
    @UiThread
    public ImageListView_ViewBinding(final ImageListView target, View source) {
        this.target = target;
        // Reused for each image: it holds the current view while its field, saved reference and
        // listener are set.
        View view;
        // findRequiredView throws if the source lacks this id; the description string names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onClick'");
        // castView throws if the found view is not an ImageView, so a layout type change fails
        // here rather than at first use.
        target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
        viewIv1 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // clicking after the previous one, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine images call the same target method with the clicked view, so telling
                // them apart depends on that view.
                target.onClick(p0);
            }
        });
        // Same lookup, cast, save and listener sequence for the second image; each image repeats
        // these four steps in this order.
        view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onClick'");
        target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
        viewIv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The saved reference must be set here, because unbind dereferences viewIv3 without a null
        // check.
        view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onClick'");
        target.iv3 = Utils.castView(view, R.id.iv_3, "field 'iv3'", ImageView.class);
        viewIv3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_4, "field 'iv4' and method 'onClick'");
        target.iv4 = Utils.castView(view, R.id.iv_4, "field 'iv4'", ImageView.class);
        viewIv4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_5, "field 'iv5' and method 'onClick'");
        target.iv5 = Utils.castView(view, R.id.iv_5, "field 'iv5'", ImageView.class);
        viewIv5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Removing any of these blocks also means removing the matching lines in unbind, or unbind
        // will dereference a null saved view.
        view = Utils.findRequiredView(source, R.id.iv_6, "field 'iv6' and method 'onClick'");
        target.iv6 = Utils.castView(view, R.id.iv_6, "field 'iv6'", ImageView.class);
        viewIv6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_7, "field 'iv7' and method 'onClick'");
        target.iv7 = Utils.castView(view, R.id.iv_7, "field 'iv7'", ImageView.class);
        viewIv7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_8, "field 'iv8' and method 'onClick'");
        target.iv8 = Utils.castView(view, R.id.iv_8, "field 'iv8'", ImageView.class);
        viewIv8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last image binding; only plain lookups without click handlers follow it.
        view = Utils.findRequiredView(source, R.id.iv_9, "field 'iv9' and method 'onClick'");
        target.iv9 = Utils.castView(view, R.id.iv_9, "field 'iv9'", ImageView.class);
        viewIv9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Rows and dividers are only looked up and cast, with no listeners, so unbind only needs
        // to null them.
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
        // Dividers are typed as plain View, so any view class in the layout passes the cast.
        target.viewLine1 = Utils.findRequiredViewAsType(source, R.id.view_line_1, "field 'viewLine1'", View.class);
        target.viewLine2 = Utils.findRequiredViewAsType(source, R.id.view_line_2, "field 'viewLine2'", View.class);
        target.viewLine3 = Utils.findRequiredViewAsType(source, R.id.view_line_3, "field 'viewLine3'", View.class);
        target.viewLine4 = Utils.findRequiredViewAsType(source, R.id.view_line_4, "field 'viewLine4'", View.class);
        // viewLine22 and viewLine33 are bound the same way as the other dividers, from their own
        // ids.
        target.viewLine22 = Utils.findRequiredViewAsType(source, R.id.view_line_22, "field 'viewLine22'", View.class);
        target.viewLine33 = Utils.findRequiredViewAsType(source, R.id.view_line_33, "field 'viewLine33'", View.class);
        target.viewLine5 = Utils.findRequiredViewAsType(source, R.id.view_line_5, "field 'viewLine5'", View.class);
        target.viewLine6 = Utils.findRequiredViewAsType(source, R.id.view_line_6, "field 'viewLine6'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageListView target = this.target;
        // A second call fails fast, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer keeps the target reachable.
        this.target = null;

        // Nulling each field drops the target's references to views of the bound layout.
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.iv6 = null;
        target.iv7 = null;
        target.iv8 = null;
        target.iv9 = null;
        // Rows and dividers need no listener removal, since none were attached.
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.viewLine1 = null;
        target.viewLine2 = null;
        target.viewLine3 = null;
        target.viewLine4 = null;
        target.viewLine22 = null;
        target.viewLine33 = null;
        target.viewLine5 = null;
        target.viewLine6 = null;
        // Listeners are removed through the saved views, because the target's fields were nulled
        // above and can no longer reach them.
        viewIv1.setOnClickListener(null);
        viewIv1 = null;
        viewIv2.setOnClickListener(null);
        viewIv2 = null;
        viewIv3.setOnClickListener(null);
        viewIv3 = null;
        viewIv4.setOnClickListener(null);
        viewIv4 = null;
        viewIv5.setOnClickListener(null);
        viewIv5 = null;
        viewIv6.setOnClickListener(null);
        viewIv6 = null;
        viewIv7.setOnClickListener(null);
        viewIv7 = null;
        viewIv8.setOnClickListener(null);
        viewIv8 = null;
        viewIv9.setOnClickListener(null);
        // After this, the binding holds no views and no target.
        viewIv9 = null;
    }
}
