/*
 * Finds 21 views in the root view and stores them on the activity. It gives 14 of them debounced
 * click listeners that all call the activity's single onClick with the clicked view, so onClick
 * has to tell those views apart, for example by id. Each clickable view is also kept in a private
 * field of this class, so unbind can detach its listener after the activity's fields are cleared.
 * The constructor binds once and unbind reverses it once; a second unbind throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltabex.flowercity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that OpenShopApplyActivity declares with ButterKnife annotations.
 */
public class OpenShopApplyActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null is how a repeated unbind is detected.
     */
    private OpenShopApplyActivity target;
    /**
     * These copies are needed because unbind nulls target.iv1 and the rest before it removes
     * listeners, so it can no longer reach the views through the activity.
     */
    private View viewIv1;
    private View viewIv2;
    private View viewIv3;
    private View viewIvDelete1;
    private View viewIvDelete2;
    private View viewIvDelete3;
    private View viewTvFwdd;
    private View viewIvOther1;
    private View viewIvOther2;
    private View viewIvOther3;
    private View viewIvOtherDelete1;
    private View viewIvOtherDelete2;
    private View viewIvOtherDelete3;
    private View viewTvEnter;

    @UiThread
    public OpenShopApplyActivity_ViewBinding(final OpenShopApplyActivity target, View source) {
        this.target = target;
        // Scratch reference reused for each clickable view: it is found as a plain View, cast for
        // the activity field, saved for unbind, then given a listener.
        View view;
        // Views that need no listener use the combined find-and-cast call. It throws
        // IllegalStateException naming the field if the id is absent or the class differs.
        target.llCardHint = Utils.findRequiredViewAsType(source, R.id.ll_card_hint, "field 'llCardHint'", LinearLayout.class);
        target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        // The description names both the field and the onClick method, so a failed lookup reports
        // which binding needed this view.
        view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onClick'");
        target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
        viewIv1 = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
        // clicks after an earlier debounced click, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the final target parameter and keeps the activity
                // reachable from the view until unbind removes it.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onClick'");
        target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
        viewIv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onClick'");
        target.iv3 = Utils.castView(view, R.id.iv_3, "field 'iv3'", ImageView.class);
        viewIv3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three ivSl images are only stored; this class routes no taps on them to onClick.
        target.ivSl1 = Utils.findRequiredViewAsType(source, R.id.iv_sl_1, "field 'ivSl1'", ImageView.class);
        target.ivSl2 = Utils.findRequiredViewAsType(source, R.id.iv_sl_2, "field 'ivSl2'", ImageView.class);
        target.ivSl3 = Utils.findRequiredViewAsType(source, R.id.iv_sl_3, "field 'ivSl3'", ImageView.class);
        // The delete images feed the same onClick as iv_1 to iv_3, so onClick must branch on the
        // view it receives; p0 is passed through unchanged.
        view = Utils.findRequiredView(source, R.id.iv_delete_1, "field 'ivDelete1' and method 'onClick'");
        target.ivDelete1 = Utils.castView(view, R.id.iv_delete_1, "field 'ivDelete1'", ImageView.class);
        viewIvDelete1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_2, "field 'ivDelete2' and method 'onClick'");
        target.ivDelete2 = Utils.castView(view, R.id.iv_delete_2, "field 'ivDelete2'", ImageView.class);
        viewIvDelete2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_3, "field 'ivDelete3' and method 'onClick'");
        target.ivDelete3 = Utils.castView(view, R.id.iv_delete_3, "field 'ivDelete3'", ImageView.class);
        viewIvDelete3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // edtShopName, and later edtContent, are stored only; no listener or watcher is attached
        // here.
        target.edtShopName = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'edtShopName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_fwdd, "field 'tvFwdd' and method 'onClick'");
        // The cast to TextView runs after the plain lookup succeeds, so a clickable tv_fwdd of
        // another class fails at this step instead.
        target.tvFwdd = Utils.castView(view, R.id.tv_fwdd, "field 'tvFwdd'", TextView.class);
        viewTvFwdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ivOther row repeats the iv_1 to iv_3 pattern with its own ids, so both rows of
        // images and their delete buttons share one handler.
        view = Utils.findRequiredView(source, R.id.iv_other_1, "field 'ivOther1' and method 'onClick'");
        target.ivOther1 = Utils.castView(view, R.id.iv_other_1, "field 'ivOther1'", ImageView.class);
        viewIvOther1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other_2, "field 'ivOther2' and method 'onClick'");
        target.ivOther2 = Utils.castView(view, R.id.iv_other_2, "field 'ivOther2'", ImageView.class);
        viewIvOther2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other_3, "field 'ivOther3' and method 'onClick'");
        target.ivOther3 = Utils.castView(view, R.id.iv_other_3, "field 'ivOther3'", ImageView.class);
        viewIvOther3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other_delete_1, "field 'ivOtherDelete1' and method 'onClick'");
        target.ivOtherDelete1 = Utils.castView(view, R.id.iv_other_delete_1, "field 'ivOtherDelete1'", ImageView.class);
        viewIvOtherDelete1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other_delete_2, "field 'ivOtherDelete2' and method 'onClick'");
        target.ivOtherDelete2 = Utils.castView(view, R.id.iv_other_delete_2, "field 'ivOtherDelete2'", ImageView.class);
        viewIvOtherDelete2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other_delete_3, "field 'ivOtherDelete3' and method 'onClick'");
        target.ivOtherDelete3 = Utils.castView(view, R.id.iv_other_delete_3, "field 'ivOtherDelete3'", ImageView.class);
        viewIvOtherDelete3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Lookups stop at the first failure, so a missing edt_content throws after the views above
        // already have their fields and listeners set.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        viewTvEnter = view;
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
        // The local copy keeps the activity in hand after this.target is nulled. The nulling must
        // come first so that a second call hits the check below.
        OpenShopApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 21 activity fields are reset, so activity code that touches them after unbind sees
        // null.
        target.llCardHint = null;
        target.llCard = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.ivSl1 = null;
        target.ivSl2 = null;
        target.ivSl3 = null;
        target.ivDelete1 = null;
        target.ivDelete2 = null;
        target.ivDelete3 = null;
        target.edtShopName = null;
        target.tvFwdd = null;
        target.ivOther1 = null;
        target.ivOther2 = null;
        target.ivOther3 = null;
        target.ivOtherDelete1 = null;
        target.ivOtherDelete2 = null;
        target.ivOtherDelete3 = null;
        target.edtContent = null;
        target.tvEnter = null;
        // Listeners come off through the saved views, since target.iv1 is already null at this
        // point. Detaching drops each listener's reference to the activity.
        viewIv1.setOnClickListener(null);
        viewIv1 = null;
        viewIv2.setOnClickListener(null);
        viewIv2 = null;
        viewIv3.setOnClickListener(null);
        viewIv3 = null;
        viewIvDelete1.setOnClickListener(null);
        viewIvDelete1 = null;
        viewIvDelete2.setOnClickListener(null);
        viewIvDelete2 = null;
        viewIvDelete3.setOnClickListener(null);
        viewIvDelete3 = null;
        viewTvFwdd.setOnClickListener(null);
        viewTvFwdd = null;
        viewIvOther1.setOnClickListener(null);
        viewIvOther1 = null;
        viewIvOther2.setOnClickListener(null);
        viewIvOther2 = null;
        viewIvOther3.setOnClickListener(null);
        viewIvOther3 = null;
        viewIvOtherDelete1.setOnClickListener(null);
        viewIvOtherDelete1 = null;
        viewIvOtherDelete2.setOnClickListener(null);
        viewIvOtherDelete2 = null;
        viewIvOtherDelete3.setOnClickListener(null);
        viewIvOtherDelete3 = null;
        viewTvEnter.setOnClickListener(null);
        viewTvEnter = null;
    }
}
