/*
 * Binds RealApplyActivity's view fields to the views under a root view and forwards clicks on ten
 * of them to the activity's onClick. The constructor looks up each view by id and checks its type,
 * then stores it in the activity. For clickable views it also keeps the view in a private field
 * and attaches a debouncing listener. unbind reverses this by nulling every field it set on the
 * activity and detaching each listener. It can succeed only once, since a second call finds no
 * target and throws.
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

public class RealApplyActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private RealApplyActivity target;

    /**
     * Each clickable view found in the constructor is kept here only so unbind can remove its
     * click listener; views without a handler need no such field.
     */
    private View view2131297582;
    private View view2131297700;
    private View view2131296553;
    private View view2131296600;
    private View view2131296554;
    private View view2131296601;
    private View view2131296557;
    private View view2131296602;
    private View view2131296608;
    private View view2131297544;

    @UiThread
    public RealApplyActivity_ViewBinding(RealApplyActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's content
        // can be found; the content must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealApplyActivity_ViewBinding(final RealApplyActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, so an exception for a missing
        // view says what needed it.
        view = Utils.findRequiredView(source, R.id.tv_grrz, "field 'tvGrrz' and method 'onClick'");
        target.tvGrrz = Utils.castView(view, R.id.tv_grrz, "field 'tvGrrz'", TextView.class);
        view2131297582 = view;
        // Every clickable view gets its own listener, but all of them forward to the same onClick,
        // which must tell them apart by view id; the debouncing base ignores a rapid repeat tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qyrz, "field 'tvQyrz' and method 'onClick'");
        target.tvQyrz = Utils.castView(view, R.id.tv_qyrz, "field 'tvQyrz'", TextView.class);
        view2131297700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one call and are not kept here, since
        // unbind has no listener to remove from them.
        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
        target.edtCard = Utils.findRequiredViewAsType(source, R.id.edt_card, "field 'edtCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onClick'");
        target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
        view2131296553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_1, "field 'ivDelete1' and method 'onClick'");
        target.ivDelete1 = Utils.castView(view, R.id.iv_delete_1, "field 'ivDelete1'", ImageView.class);
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onClick'");
        target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
        view2131296554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_2, "field 'ivDelete2' and method 'onClick'");
        target.ivDelete2 = Utils.castView(view, R.id.iv_delete_2, "field 'ivDelete2'", ImageView.class);
        view2131296601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onClick'");
        target.iv3 = Utils.castView(view, R.id.iv_3, "field 'iv3'", ImageView.class);
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_3, "field 'ivDelete3' and method 'onClick'");
        target.ivDelete3 = Utils.castView(view, R.id.iv_delete_3, "field 'ivDelete3'", ImageView.class);
        view2131296602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSl1 = Utils.findRequiredViewAsType(source, R.id.iv_sl_1, "field 'ivSl1'", ImageView.class);
        target.ivSl2 = Utils.findRequiredViewAsType(source, R.id.iv_sl_2, "field 'ivSl2'", ImageView.class);
        target.ivSl3 = Utils.findRequiredViewAsType(source, R.id.iv_sl_3, "field 'ivSl3'", ImageView.class);
        // llUser and llFirm are the two section containers; this class only binds them and never
        // changes their visibility.
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.edtFirmName = Utils.findRequiredViewAsType(source, R.id.edt_firm_name, "field 'edtFirmName'", EditText.class);
        target.edtFirmCard = Utils.findRequiredViewAsType(source, R.id.edt_firm_card, "field 'edtFirmCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_firm, "field 'ivFirm' and method 'onClick'");
        target.ivFirm = Utils.castView(view, R.id.iv_firm, "field 'ivFirm'", ImageView.class);
        view2131296608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llFirm = Utils.findRequiredViewAsType(source, R.id.ll_firm, "field 'llFirm'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        view2131297544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        target.llCardHint = Utils.findRequiredViewAsType(source, R.id.ll_card_hint, "field 'llCardHint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and then clears the field, so a second unbind sees null and
        // throws instead of touching the views twice.
        RealApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no references to the bound views.
        target.tvGrrz = null;
        target.tvQyrz = null;
        target.edtUserName = null;
        target.edtCard = null;
        target.iv1 = null;
        target.ivDelete1 = null;
        target.iv2 = null;
        target.ivDelete2 = null;
        target.iv3 = null;
        target.ivDelete3 = null;
        target.ivSl1 = null;
        target.ivSl2 = null;
        target.ivSl3 = null;
        target.llUser = null;
        target.edtFirmName = null;
        target.edtFirmCard = null;
        target.ivFirm = null;
        target.llFirm = null;
        target.tvEnter = null;
        target.llCard = null;
        target.llCardHint = null;

        // Detaching the listeners matters because each anonymous listener captures the activity;
        // leaving them attached would keep the activity reachable through its views.
        view2131297582.setOnClickListener(null);
        view2131297582 = null;
        view2131297700.setOnClickListener(null);
        view2131297700 = null;
        view2131296553.setOnClickListener(null);
        view2131296553 = null;
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131296554.setOnClickListener(null);
        view2131296554 = null;
        view2131296601.setOnClickListener(null);
        view2131296601 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131296602.setOnClickListener(null);
        view2131296602 = null;
        view2131296608.setOnClickListener(null);
        view2131296608 = null;
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
    }
}
