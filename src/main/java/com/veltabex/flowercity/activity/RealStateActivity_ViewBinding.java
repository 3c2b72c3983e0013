/*
 * Binds RealStateActivity's fourteen view fields to the views under a root view. Clicks on the
 * three card images, the single card image and the enter button are forwarded to the activity's
 * onClick. Those five clickable views are also kept in private fields so unbind can detach their
 * listeners; the others are only stored on the activity. unbind nulls all fourteen fields and the
 * five listeners, and it throws if called a second time.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class RealStateActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which makes a repeated unbind throw.
     */
    private RealStateActivity target;

    /**
     * The five clickable views, each kept only so unbind can clear its listener.
     */
    private View view2131296585;
    private View view2131296586;
    private View view2131296587;
    private View view2131296584;
    private View view2131297544;

    @UiThread
    public RealStateActivity_ViewBinding(RealStateActivity target) {
        // Searches the whole window through its decor view, so the content view must be set before
        // this runs, or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealStateActivity_ViewBinding(final RealStateActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class throws at once, so the layout must contain all
        // fourteen ids with these types.
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
        target.tvGrrz = Utils.findRequiredViewAsType(source, R.id.tv_grrz, "field 'tvGrrz'", TextView.class);
        target.tvNameHint = Utils.findRequiredViewAsType(source, R.id.tv_name_hint, "field 'tvNameHint'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCardHint = Utils.findRequiredViewAsType(source, R.id.tv_card_hint, "field 'tvCardHint'", TextView.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_card_1, "field 'ivCard1' and method 'onClick'");
        target.ivCard1 = Utils.castView(view, R.id.iv_card_1, "field 'ivCard1'", ImageView.class);
        view2131296585 = view;
        // All five listeners call the same onClick; the activity acts only on tv_enter, so image
        // taps reach it but change nothing there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_2, "field 'ivCard2' and method 'onClick'");
        target.ivCard2 = Utils.castView(view, R.id.iv_card_2, "field 'ivCard2'", ImageView.class);
        view2131296586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_3, "field 'ivCard3' and method 'onClick'");
        target.ivCard3 = Utils.castView(view, R.id.iv_card_3, "field 'ivCard3'", ImageView.class);
        view2131296587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onClick'");
        target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
        view2131296584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        view2131297544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealStateActivity target = this.target;
        // target was cleared by the first unbind, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no references to the bound views.
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvFail = null;
        target.tvGrrz = null;
        target.tvNameHint = null;
        target.tvName = null;
        target.tvCardHint = null;
        target.tvCard = null;
        target.ivCard1 = null;
        target.ivCard2 = null;
        target.ivCard3 = null;
        target.llCard = null;
        target.ivCard = null;
        target.tvEnter = null;

        // Removing the listeners breaks the reference that each anonymous listener holds to the
        // activity.
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296587.setOnClickListener(null);
        view2131296587 = null;
        view2131296584.setOnClickListener(null);
        view2131296584 = null;
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
    }
}
