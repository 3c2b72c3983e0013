/*
 * Wires an IndexFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the fragment's fields, and gives seven of them click listeners that all forward
 * to the fragment's single onClick(View). Those seven clickable views are also kept in private
 * fields here, because unbind needs them to detach the listeners after the fragment's own fields
 * are nulled. The constructor runs on the UI thread once the layout exists, and unbind may run
 * only once per binding, since a second call throws.
 */
package com.veltabex.flowercity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loopeer.shadow.ShadowView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.MySwipeRefreshLayout;
import com.veltabex.flowercity.widget.CarouselTitleView;
import com.veltabex.flowercity.widget.IndexTabLayout;

public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private IndexFragment target;

    /**
     * Clickable views are held apart from the fragment's fields so their listeners can still be
     * removed in unbind after those fields are cleared.
     */
    private View tvTopNewsClickView;
    private View tvSearchClickView;
    private View tvServerClickView;
    private View rlGydtClickView;
    private View rlQgdtClickView;
    private View ivImgAdClickView;
    private View ivAdImgClickView;

    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the description string in its
        // message, if the id is absent from source or the view is not of the given class, so a
        // layout missing any of these views fails here rather than later through a null field.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", CarouselTitleView.class);
        // Reused temporary for each clickable view: it is looked up untyped first so the same
        // instance can be cast into the fragment field and also given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_top_news, "field 'tvTopNews' and method 'onClick'");
        target.tvTopNews = Utils.castView(view, R.id.tv_top_news, "field 'tvTopNews'", TextView.class);
        tvTopNewsClickView = view;
        // DebouncingOnClickListener drops a click that arrives right after another debounced
        // click, so rapid taps do not run onClick twice; each listener passes the clicked view so
        // the fragment can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_server, "field 'tvServer' and method 'onClick'");
        target.tvServer = Utils.castView(view, R.id.tv_server, "field 'tvServer'", TextView.class);
        tvServerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A view with no click binding is looked up and cast in one step, with no separate
        // reference kept.
        target.cdEnter = Utils.findRequiredViewAsType(source, R.id.cd_enter, "field 'cdEnter'", ShadowView.class);
        view = Utils.findRequiredView(source, R.id.rl_gydt, "field 'rlGydt' and method 'onClick'");
        target.rlGydt = Utils.castView(view, R.id.rl_gydt, "field 'rlGydt'", RelativeLayout.class);
        rlGydtClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qgdt, "field 'rlQgdt' and method 'onClick'");
        target.rlQgdt = Utils.castView(view, R.id.rl_qgdt, "field 'rlQgdt'", RelativeLayout.class);
        rlQgdtClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_img_ad, "field 'ivImgAd' and method 'onClick'");
        target.ivImgAd = Utils.castView(view, R.id.iv_img_ad, "field 'ivImgAd'", ImageView.class);
        ivImgAdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llIndexHead = Utils.findRequiredViewAsType(source, R.id.ll_index_head, "field 'llIndexHead'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlIndexHead = Utils.findRequiredViewAsType(source, R.id.rl_index_head, "field 'rlIndexHead'", CollapsingToolbarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", IndexTabLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", MySwipeRefreshLayout.class);
        target.llGyqg = Utils.findRequiredViewAsType(source, R.id.ll_gyqg, "field 'llGyqg'", LinearLayout.class);
        target.ivGydt = Utils.findRequiredViewAsType(source, R.id.iv_gydt, "field 'ivGydt'", ImageView.class);
        target.ivQgdt = Utils.findRequiredViewAsType(source, R.id.iv_qgdt, "field 'ivQgdt'", ImageView.class);
        // This clickable view is looked up after the plain ones; the order only affects which
        // missing view gets reported first.
        view = Utils.findRequiredView(source, R.id.iv_ad_img, "field 'ivAdImg' and method 'onClick'");
        target.ivAdImg = Utils.castView(view, R.id.iv_ad_img, "field 'ivAdImg'", ImageView.class);
        ivAdImgClickView = view;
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
        // The target is read into a local before the field is cleared, so the check and the
        // clearing act on one value and a second unbind hits the exception.
        IndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 21 bound fields on the fragment so it keeps no references into the destroyed
        // view hierarchy.
        target.bannerView = null;
        target.tvTopNews = null;
        target.tvSearch = null;
        target.tvServer = null;
        target.cdEnter = null;
        target.rlGydt = null;
        target.rlQgdt = null;
        target.ivImgAd = null;
        target.llIndexHead = null;
        target.toolbar = null;
        target.rlIndexHead = null;
        target.tabLayout = null;
        target.appBar = null;
        target.viewPager = null;
        target.coordinatorLayout = null;
        target.llType = null;
        target.refreshView = null;
        target.llGyqg = null;
        target.ivGydt = null;
        target.ivQgdt = null;
        target.ivAdImg = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // fragment, and the held view is then released.
        tvTopNewsClickView.setOnClickListener(null);
        tvTopNewsClickView = null;
        tvSearchClickView.setOnClickListener(null);
        tvSearchClickView = null;
        tvServerClickView.setOnClickListener(null);
        tvServerClickView = null;
        rlGydtClickView.setOnClickListener(null);
        rlGydtClickView = null;
        rlQgdtClickView.setOnClickListener(null);
        rlQgdtClickView = null;
        ivImgAdClickView.setOnClickListener(null);
        ivImgAdClickView = null;
        ivAdImgClickView.setOnClickListener(null);
        ivAdImgClickView = null;
    }
}
