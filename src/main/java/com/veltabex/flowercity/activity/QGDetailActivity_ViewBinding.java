/*
 * Finds 30 views in the root view and stores them on the activity; 11 of them also get debounced
 * click listeners that call the activity's onClick with the clicked view. Several fields use
 * custom classes (CircleImageView, PriceEditText, AddMediaView), and each lookup checks the class,
 * so the layout must hold those classes or subclasses. The clickable views are also saved in this
 * class, so unbind can remove their listeners after it nulls the activity's fields. A binding is
 * undone once; calling unbind again throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.AddMediaView;
import com.veltabex.flowercity.view.PriceEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that QGDetailActivity declares with ButterKnife annotations.
 */
public class QGDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private QGDetailActivity target;
    /**
     * One saved view per listener. These stay valid after the activity's matching fields are
     * nulled, which unbind relies on.
     */
    private View viewTvTitleLeft;
    private View viewIvShare;
    private View viewTvReport;
    private View viewLlUser;
    private View viewTvPhone;
    private View viewTvChat;
    private View viewTvCollect;
    private View viewTvBuy;
    private View viewTvScj;
    private View viewTvDhj;
    private View viewTvSelectAddress;

    @UiThread
    public QGDetailActivity_ViewBinding(final QGDetailActivity target, View source) {
        this.target = target;
        // Reused for each clickable view: the same reference is cast into the activity field,
        // saved, and given a listener before the next lookup overwrites it.
        View view;
        // The search covers only the tree under source, so tv_title_left must be inside it;
        // otherwise construction throws with a message naming tvTitleLeft and onClick.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
        target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        viewTvTitleLeft = view;
        // The debouncing listener skips a click that comes before the main thread re-enables
        // clicks after an earlier debounced click; otherwise it forwards p0 to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvState is only stored; no click handling is bound to it.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        viewTvReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGgyq = Utils.findRequiredViewAsType(source, R.id.tv_ggyq, "field 'tvGgyq'", TextView.class);
        target.tvQgms = Utils.findRequiredViewAsType(source, R.id.tv_qgms, "field 'tvQgms'", TextView.class);
        // The user row is a clickable LinearLayout, so a tap on a child that does not handle
        // clicks itself reaches onClick through this row.
        view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onClick'");
        target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        viewLlUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Phone, chat, collect and buy follow the same pattern, each feeding the one onClick,
        // which has to tell them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        viewTvPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
        target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
        viewTvChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        viewTvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivHead must be a CircleImageView from the base library; an ordinary ImageView at iv_head
        // fails the type check.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // edtBcsm is stored for the activity with no listener or text watcher attached here.
        target.edtBcsm = Utils.findRequiredViewAsType(source, R.id.edt_bcsm, "field 'edtBcsm'", EditText.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvQgrq = Utils.findRequiredViewAsType(source, R.id.tv_qgrq, "field 'tvQgrq'", TextView.class);
        target.tvYbj = Utils.findRequiredViewAsType(source, R.id.tv_ybj, "field 'tvYbj'", TextView.class);
        target.tvQgqx = Utils.findRequiredViewAsType(source, R.id.tv_qgqx, "field 'tvQgqx'", TextView.class);
        target.tvQgsl = Utils.findRequiredViewAsType(source, R.id.tv_qgsl, "field 'tvQgsl'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvYmd = Utils.findRequiredViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
        // llTag is bound as a plain View, so any widget class at ll_tag passes.
        target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", View.class);
        target.ivCheng = Utils.findRequiredViewAsType(source, R.id.iv_cheng, "field 'ivCheng'", ImageView.class);
        target.ivMeng = Utils.findRequiredViewAsType(source, R.id.iv_meng, "field 'ivMeng'", ImageView.class);
        // tv_scj and tv_dhj are the only clickable views in this middle block; the text views
        // around them are stored without listeners.
        view = Utils.findRequiredView(source, R.id.tv_scj, "field 'tvScj' and method 'onClick'");
        target.tvScj = Utils.castView(view, R.id.tv_scj, "field 'tvScj'", TextView.class);
        viewTvScj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dhj, "field 'tvDhj' and method 'onClick'");
        target.tvDhj = Utils.castView(view, R.id.tv_dhj, "field 'tvDhj'", TextView.class);
        viewTvDhj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // edt_price must hold a PriceEditText or a subclass; a plain EditText there fails the
        // cast.
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", PriceEditText.class);
        target.tvGoin = Utils.findRequiredViewAsType(source, R.id.tv_goin, "field 'tvGoin'", TextView.class);
        // tv_select_address is the last clickable view; after it, only addMediaView is looked up.
        view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onClick'");
        target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
        viewTvSelectAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Lookups run in order and stop at the first failure, so a missing add_media_view throws
        // after every listener above is already set.
        target.addMediaView = Utils.findRequiredViewAsType(source, R.id.add_media_view, "field 'addMediaView'", AddMediaView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copy to a local before nulling this.target; the nulling must come first so that a second
        // call fails the check.
        QGDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 30 fields go back to null, including those that never had a listener.
        target.tvTitleLeft = null;
        target.ivShare = null;
        target.tvState = null;
        target.tvReport = null;
        target.tvGgyq = null;
        target.tvQgms = null;
        target.llUser = null;
        target.tvPhone = null;
        target.tvChat = null;
        target.tvCollect = null;
        target.tvBuy = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.edtBcsm = null;
        target.tvName = null;
        target.tvQgrq = null;
        target.tvYbj = null;
        target.tvQgqx = null;
        target.tvQgsl = null;
        target.tvType = null;
        target.tvYmd = null;
        target.llTag = null;
        target.ivCheng = null;
        target.ivMeng = null;
        target.tvScj = null;
        target.tvDhj = null;
        target.edtPrice = null;
        target.tvGoin = null;
        target.tvSelectAddress = null;
        target.addMediaView = null;
        // Listeners are removed through the saved views because target.tvTitleLeft and the rest
        // are already null. This also drops each listener's capture of the activity.
        viewTvTitleLeft.setOnClickListener(null);
        viewTvTitleLeft = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvReport.setOnClickListener(null);
        viewTvReport = null;
        viewLlUser.setOnClickListener(null);
        viewLlUser = null;
        viewTvPhone.setOnClickListener(null);
        viewTvPhone = null;
        viewTvChat.setOnClickListener(null);
        viewTvChat = null;
        viewTvCollect.setOnClickListener(null);
        viewTvCollect = null;
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
        viewTvScj.setOnClickListener(null);
        viewTvScj = null;
        viewTvDhj.setOnClickListener(null);
        viewTvDhj = null;
        viewTvSelectAddress.setOnClickListener(null);
        viewTvSelectAddress = null;
    }
}
