/*
 * Connects CGZTBDetailActivity to its layout. The constructor looks up each bound view under the
 * given root and assigns it to the matching activity field. For the phone, notice, template and
 * enter views, it also keeps the view and attaches a DebouncingOnClickListener that forwards to
 * the activity's onClick. unbind reverses all of this by clearing every field and listener, and it
 * may run only once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.IndexTabLayout;

public class CGZTBDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; that null state is how a second unbind is detected.
     */
    private CGZTBDetailActivity target;

    /**
     * These four views are kept only so unbind can detach their click listeners.
     */
    private View view2131297676;
    private View view2131296740;
    private View view2131296790;
    private View view2131297544;

    @UiThread
    public CGZTBDetailActivity_ViewBinding(CGZTBDetailActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CGZTBDetailActivity_ViewBinding(final CGZTBDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // has another type.
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvDy = Utils.findRequiredViewAsType(source, R.id.tv_dy, "field 'tvDy'", TextView.class);
        target.tvYmd = Utils.findRequiredViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
        // Looked up as a plain View first, so the same instance is cast into the field and also
        // receives the listener.
        view2131297676 = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = Utils.castView(view2131297676, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling
        // doClick, which passes the clicked view to the activity's shared onClick switch.
        view2131297676.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296740 = Utils.findRequiredView(source, R.id.ll_bjxz, "field 'llBjxz' and method 'onClick'");
        target.llBjxz = Utils.castView(view2131296740, R.id.ll_bjxz, "field 'llBjxz'", LinearLayout.class);
        view2131296740.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296790 = Utils.findRequiredView(source, R.id.ll_htmb, "field 'llHtmb' and method 'onClick'");
        target.llHtmb = Utils.castView(view2131296790, R.id.ll_htmb, "field 'llHtmb'", LinearLayout.class);
        view2131296790.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view2131297544 = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view2131297544, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        view2131297544.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llBottom is bound last and takes no listener; setView toggles its visibility.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CGZTBDetailActivity target = this.target;
        // A second call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped before the fields are cleared, so this object no
        // longer holds the activity.
        this.target = null;

        target.tvOrderNum = null;
        target.tvState = null;
        target.tvDy = null;
        target.tvYmd = null;
        target.tvPhone = null;
        target.llBjxz = null;
        target.llHtmb = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvHint = null;
        target.tvEnter = null;
        target.llBottom = null;

        // Removing the listeners stops the views from holding callbacks that refer to the activity
        // through target.
        view2131297676.setOnClickListener(null);
        view2131297676 = null;
        view2131296740.setOnClickListener(null);
        view2131296740 = null;
        view2131296790.setOnClickListener(null);
        view2131296790 = null;
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
    }
}
