/*
 * Links 48 fields of MyFragment to the widgets of its layout and routes taps on 28 of those
 * widgets to the fragment's single onClick(View), then undoes all of it in unbind. The constructor
 * walks the layout in a fixed order, looking up each widget by id, casting it to the field's type
 * and, for clickable ones, keeping a private reference and attaching a debouncing listener. unbind
 * first clears the target, then the fragment's fields, then removes each listener through the kept
 * references, which is why those references exist alongside the fragment's own fields.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.MySwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that MyFragment declares with ButterKnife annotations.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; reset to null at the start of unbind so that a second unbind call
     * throws.
     */
    private MyFragment target;
    /**
     * Each view* field keeps a clickable widget so unbind can remove its listener after the
     * fragment's own fields are already null.
     */
    private View viewIvShare;
    private View viewLlMoney;
    private View viewLlUser;
    private View viewLlCertification;
    private View viewLlScore;
    private View viewLlZjlx;
    private View viewTvXsdd;
    private View viewTvDdsh;
    private View viewTvCgdd;
    private View viewTvCgdb;
    private View viewTvSzcg;
    private View viewTvWdsc;
    private View viewTvWdzj;
    private View viewTvWdbj;
    private View viewTvWdgy;
    private View viewTvWdhcj;
    private View viewTvWyxc;
    private View viewTvFwdd;
    private View viewTvJzgj;
    private View viewTvCglm;
    private View viewTvCjhmj;
    private View viewTvHmxg;
    private View viewTvFaq;
    private View viewTvFeedback;
    private View viewTvSetting;
    private View viewTvViphy;
    private View viewTvSign;
    /**
     * tv_reward has no field on the fragment, so this is the only handle through which unbind can
     * reach its listener.
     */
    private View viewTvReward;

    /**
     * All lookups search below source; if any required id is missing or has the wrong type, the
     * constructor throws at that point and the widgets bound before it keep their fields and
     * listeners.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;
        // Scratch variable reused for every clickable widget: it holds the raw View between
        // lookup, cast, storing and listener setup.
        View view;
        // Display-only widget: assigned to the fragment but given no listener.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        // findRequiredView throws IllegalStateException when iv_share is absent; the description
        // string only feeds that message.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        // castView checks the same view against ImageView and throws with the field name on a
        // mismatch.
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // Saved before the listener is set, so unbind can always find it.
        viewIvShare = view;
        // ButterKnife's debouncing listener drops a tap that arrives before the re-enable task
        // posted by the previous accepted tap has run, even when the two taps land on different
        // debounced widgets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same method with the tapped
                // view, so MyFragment.onClick has to tell the widgets apart by the view it
                // receives.
                target.onClick(p0);
            }
        });
        // These four text fields take no clicks; each is looked up and cast in one step.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_login_time, "field 'tvLoginTime'", TextView.class);
        target.tvXskxMoney = Utils.findRequiredViewAsType(source, R.id.tv_xskx_money, "field 'tvXskxMoney'", TextView.class);
        // The ll_money container is the tap target; the tv_xskx_money text bound just before has
        // no listener of its own.
        view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onClick'");
        target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        viewLlMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same four steps as iv_share: find, cast to LinearLayout, remember, attach a forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onClick'");
        target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        viewLlUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_certification is clickable while iv_certification, bound right after, is only a
        // field.
        view = Utils.findRequiredView(source, R.id.ll_certification, "field 'llCertification' and method 'onClick'");
        target.llCertification = Utils.castView(view, R.id.ll_certification, "field 'llCertification'", LinearLayout.class);
        viewLlCertification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCertification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'ivCertification'", ImageView.class);
        // The ll_score container takes the tap; tv_score, bound next, only holds a reference.
        view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onClick'");
        target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
        viewLlScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        // ll_cxdj and ll_zxjy are containers bound without listeners, unlike the ll_* rows around
        // them; each is followed by its text field.
        target.llCxdj = Utils.findRequiredViewAsType(source, R.id.ll_cxdj, "field 'llCxdj'", LinearLayout.class);
        target.tvCxdj = Utils.findRequiredViewAsType(source, R.id.tv_cxdj, "field 'tvCxdj'", TextView.class);
        target.llZxjy = Utils.findRequiredViewAsType(source, R.id.ll_zxjy, "field 'llZxjy'", LinearLayout.class);
        target.tvZxjy = Utils.findRequiredViewAsType(source, R.id.tv_zxjy, "field 'tvZxjy'", TextView.class);
        // ll_zjlx is the last LinearLayout given a listener; the remaining clickable widgets are
        // TextViews or, for tv_reward, an uncast View.
        view = Utils.findRequiredView(source, R.id.ll_zjlx, "field 'llZjlx' and method 'onClick'");
        target.llZjlx = Utils.castView(view, R.id.ll_zjlx, "field 'llZjlx'", LinearLayout.class);
        viewLlZjlx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvZjlx = Utils.findRequiredViewAsType(source, R.id.tv_zjlx, "field 'tvZjlx'", TextView.class);
        // tv_xsdd is itself the tap target, so onClick receives a view whose id is R.id.tv_xsdd.
        view = Utils.findRequiredView(source, R.id.tv_xsdd, "field 'tvXsdd' and method 'onClick'");
        target.tvXsdd = Utils.castView(view, R.id.tv_xsdd, "field 'tvXsdd'", TextView.class);
        viewTvXsdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern for tv_ddsh; the field type TextView must match the layout widget or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.tv_ddsh, "field 'tvDdsh' and method 'onClick'");
        target.tvDdsh = Utils.castView(view, R.id.tv_ddsh, "field 'tvDdsh'", TextView.class);
        viewTvDdsh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_cgdd gets its listener here, while tv_cgdd_num is bound much later, after
        // refresh_view, with no listener.
        view = Utils.findRequiredView(source, R.id.tv_cgdd, "field 'tvCgdd' and method 'onClick'");
        target.tvCgdd = Utils.castView(view, R.id.tv_cgdd, "field 'tvCgdd'", TextView.class);
        viewTvCgdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_cgdb follows the same find, cast, remember, listen sequence.
        view = Utils.findRequiredView(source, R.id.tv_cgdb, "field 'tvCgdb' and method 'onClick'");
        target.tvCgdb = Utils.castView(view, R.id.tv_cgdb, "field 'tvCgdb'", TextView.class);
        viewTvCgdb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_szcg is clickable; tv_szcg_num, bound on the next step, is not.
        view = Utils.findRequiredView(source, R.id.tv_szcg, "field 'tvSzcg' and method 'onClick'");
        target.tvSzcg = Utils.castView(view, R.id.tv_szcg, "field 'tvSzcg'", TextView.class);
        viewTvSzcg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSzcgNum = Utils.findRequiredViewAsType(source, R.id.tv_szcg_num, "field 'tvSzcgNum'", TextView.class);
        // tv_wdsc has no companion *_num field in this binding.
        view = Utils.findRequiredView(source, R.id.tv_wdsc, "field 'tvWdsc' and method 'onClick'");
        target.tvWdsc = Utils.castView(view, R.id.tv_wdsc, "field 'tvWdsc'", TextView.class);
        viewTvWdsc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_wdzj is clickable; the next lookup, tv_wdqg_num, is a display-only field.
        view = Utils.findRequiredView(source, R.id.tv_wdzj, "field 'tvWdzj' and method 'onClick'");
        target.tvWdzj = Utils.castView(view, R.id.tv_wdzj, "field 'tvWdzj'", TextView.class);
        viewTvWdzj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWdqgNum = Utils.findRequiredViewAsType(source, R.id.tv_wdqg_num, "field 'tvWdqgNum'", TextView.class);
        // tv_wdbj and tv_wdbj_num are bound back to back; only the first gets a listener.
        view = Utils.findRequiredView(source, R.id.tv_wdbj, "field 'tvWdbj' and method 'onClick'");
        target.tvWdbj = Utils.castView(view, R.id.tv_wdbj, "field 'tvWdbj'", TextView.class);
        viewTvWdbj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWdbjNum = Utils.findRequiredViewAsType(source, R.id.tv_wdbj_num, "field 'tvWdbjNum'", TextView.class);
        // tv_wdgy's *_num field is bound only after tv_wdhcj, so the lookup order here does not
        // follow id pairs.
        view = Utils.findRequiredView(source, R.id.tv_wdgy, "field 'tvWdgy' and method 'onClick'");
        target.tvWdgy = Utils.castView(view, R.id.tv_wdgy, "field 'tvWdgy'", TextView.class);
        viewTvWdgy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_wdhcj forwards to onClick like the rest; its field is cleared in unbind together with
        // the others.
        view = Utils.findRequiredView(source, R.id.tv_wdhcj, "field 'tvWdhcj' and method 'onClick'");
        target.tvWdhcj = Utils.castView(view, R.id.tv_wdhcj, "field 'tvWdhcj'", TextView.class);
        viewTvWdhcj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWdgyNum = Utils.findRequiredViewAsType(source, R.id.tv_wdgy_num, "field 'tvWdgyNum'", TextView.class);
        // tv_wyxc starts a run of ten clickable TextViews ending at tv_viphy, with no display
        // fields between them.
        view = Utils.findRequiredView(source, R.id.tv_wyxc, "field 'tvWyxc' and method 'onClick'");
        target.tvWyxc = Utils.castView(view, R.id.tv_wyxc, "field 'tvWyxc'", TextView.class);
        viewTvWyxc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_fwdd is bound here and its tv_fwdd_num much later.
        view = Utils.findRequiredView(source, R.id.tv_fwdd, "field 'tvFwdd' and method 'onClick'");
        target.tvFwdd = Utils.castView(view, R.id.tv_fwdd, "field 'tvFwdd'", TextView.class);
        viewTvFwdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_jzgj and tv_cglm repeat the same sequence; neither has a display field bound next to
        // it.
        view = Utils.findRequiredView(source, R.id.tv_jzgj, "field 'tvJzgj' and method 'onClick'");
        target.tvJzgj = Utils.castView(view, R.id.tv_jzgj, "field 'tvJzgj'", TextView.class);
        viewTvJzgj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cglm, "field 'tvCglm' and method 'onClick'");
        target.tvCglm = Utils.castView(view, R.id.tv_cglm, "field 'tvCglm'", TextView.class);
        viewTvCglm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cjhmj, "field 'tvCjhmj' and method 'onClick'");
        target.tvCjhmj = Utils.castView(view, R.id.tv_cjhmj, "field 'tvCjhmj'", TextView.class);
        viewTvCjhmj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hmxg, "field 'tvHmxg' and method 'onClick'");
        target.tvHmxg = Utils.castView(view, R.id.tv_hmxg, "field 'tvHmxg'", TextView.class);
        viewTvHmxg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_faq, tv_feedback and tv_setting each get their own listener instance, though all call
        // the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_faq, "field 'tvFaq' and method 'onClick'");
        target.tvFaq = Utils.castView(view, R.id.tv_faq, "field 'tvFaq'", TextView.class);
        viewTvFaq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        viewTvFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        viewTvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_viphy closes the run of clickable TextViews before the display-only block that starts
        // with refresh_view.
        view = Utils.findRequiredView(source, R.id.tv_viphy, "field 'tvViphy' and method 'onClick'");
        target.tvViphy = Utils.castView(view, R.id.tv_viphy, "field 'tvViphy'", TextView.class);
        viewTvViphy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // refresh_view must be a MySwipeRefreshLayout or the cast inside findRequiredViewAsType
        // throws; it gets no click listener.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", MySwipeRefreshLayout.class);
        // rl_title is bound only as a RelativeLayout field, with no listener.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // tv_xsdd_num, tv_cgdd_num and tv_fwdd_num are display-only and bound after the clickable
        // widgets with similar ids.
        target.tvXsddNum = Utils.findRequiredViewAsType(source, R.id.tv_xsdd_num, "field 'tvXsddNum'", TextView.class);
        target.tvCgddNum = Utils.findRequiredViewAsType(source, R.id.tv_cgdd_num, "field 'tvCgddNum'", TextView.class);
        target.tvFwddNum = Utils.findRequiredViewAsType(source, R.id.tv_fwdd_num, "field 'tvFwddNum'", TextView.class);
        // tv_sign is the last widget that is both a field and a tap target.
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
        target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
        viewTvSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_reward is looked up only for its tap: the description names the method alone, no
        // field is assigned and no cast is done, so any View type is accepted.
        view = Utils.findRequiredView(source, R.id.tv_reward, "method 'onClick'");
        viewTvReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor in three phases: mark the binding spent, null the 48 fragment
     * fields, then detach the 28 listeners through the saved references and drop those too.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local so the field can be cleared before any other work.
        MyFragment target = this.target;
        // Double unbind is rejected here before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field resets follow constructor order; tv_reward has no entry because it never had a
        // field.
        target.ivHead = null;
        target.ivShare = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvLoginTime = null;
        target.tvXskxMoney = null;
        target.llMoney = null;
        target.llUser = null;
        target.llCertification = null;
        target.ivCertification = null;
        target.llScore = null;
        target.tvScore = null;
        target.llCxdj = null;
        target.tvCxdj = null;
        target.llZxjy = null;
        target.tvZxjy = null;
        target.llZjlx = null;
        target.tvZjlx = null;
        target.tvXsdd = null;
        target.tvDdsh = null;
        target.tvCgdd = null;
        target.tvCgdb = null;
        target.tvSzcg = null;
        target.tvSzcgNum = null;
        target.tvWdsc = null;
        target.tvWdzj = null;
        target.tvWdqgNum = null;
        target.tvWdbj = null;
        target.tvWdbjNum = null;
        target.tvWdgy = null;
        target.tvWdhcj = null;
        target.tvWdgyNum = null;
        target.tvWyxc = null;
        target.tvFwdd = null;
        target.tvJzgj = null;
        target.tvCglm = null;
        target.tvCjhmj = null;
        target.tvHmxg = null;
        target.tvFaq = null;
        target.tvFeedback = null;
        target.tvSetting = null;
        target.tvViphy = null;
        target.refreshView = null;
        target.rlTitle = null;
        target.tvXsddNum = null;
        target.tvCgddNum = null;
        target.tvFwddNum = null;
        // tvSign is the last field reset; after it the fragment holds no widget from this layout
        // through these fields.
        target.tvSign = null;
        // Listener removal relies on the view* copies because the fragment fields above are
        // already null; each widget loses its listener before the reference is dropped.
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewLlMoney.setOnClickListener(null);
        viewLlMoney = null;
        viewLlUser.setOnClickListener(null);
        viewLlUser = null;
        viewLlCertification.setOnClickListener(null);
        viewLlCertification = null;
        viewLlScore.setOnClickListener(null);
        viewLlScore = null;
        viewLlZjlx.setOnClickListener(null);
        viewLlZjlx = null;
        viewTvXsdd.setOnClickListener(null);
        viewTvXsdd = null;
        viewTvDdsh.setOnClickListener(null);
        viewTvDdsh = null;
        viewTvCgdd.setOnClickListener(null);
        viewTvCgdd = null;
        viewTvCgdb.setOnClickListener(null);
        viewTvCgdb = null;
        viewTvSzcg.setOnClickListener(null);
        viewTvSzcg = null;
        viewTvWdsc.setOnClickListener(null);
        viewTvWdsc = null;
        viewTvWdzj.setOnClickListener(null);
        viewTvWdzj = null;
        viewTvWdbj.setOnClickListener(null);
        viewTvWdbj = null;
        viewTvWdgy.setOnClickListener(null);
        viewTvWdgy = null;
        viewTvWdhcj.setOnClickListener(null);
        viewTvWdhcj = null;
        viewTvWyxc.setOnClickListener(null);
        viewTvWyxc = null;
        viewTvFwdd.setOnClickListener(null);
        viewTvFwdd = null;
        viewTvJzgj.setOnClickListener(null);
        viewTvJzgj = null;
        viewTvCglm.setOnClickListener(null);
        viewTvCglm = null;
        viewTvCjhmj.setOnClickListener(null);
        viewTvCjhmj = null;
        viewTvHmxg.setOnClickListener(null);
        viewTvHmxg = null;
        viewTvFaq.setOnClickListener(null);
        viewTvFaq = null;
        viewTvFeedback.setOnClickListener(null);
        viewTvFeedback = null;
        viewTvSetting.setOnClickListener(null);
        viewTvSetting = null;
        viewTvViphy.setOnClickListener(null);
        viewTvViphy = null;
        viewTvSign.setOnClickListener(null);
        viewTvSign = null;
        // tv_reward, bound without a field, is detached last using its saved reference.
        viewTvReward.setOnClickListener(null);
        viewTvReward = null;
    }
}
