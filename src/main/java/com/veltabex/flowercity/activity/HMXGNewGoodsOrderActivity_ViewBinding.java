/*
 * Connects the order screen's widgets to its fields and routes four clicks to its `onClick`,
 * following the ButterKnife `Unbinder` pattern. The constructor looks up each required view in the
 * given root, casts it to the field's type and stores it. For the clickable views it also attaches
 * a debouncing listener that calls `target.onClick`. `unbind` reverses all of this exactly once.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class HMXGNewGoodsOrderActivity_ViewBinding implements Unbinder {
    private HMXGNewGoodsOrderActivity target;

    /**
     * These four fields keep the clickable views so that `unbind` can remove their listeners after
     * the target's fields have been cleared.
     */
    private View view2131297637;
    private View view2131297544;
    private View view2131296681;
    private View view2131296575;

    @UiThread
    public HMXGNewGoodsOrderActivity_ViewBinding(HMXGNewGoodsOrderActivity target) {
        // With no root given, the window's decor view is used, so every bound id must exist
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HMXGNewGoodsOrderActivity_ViewBinding(final HMXGNewGoodsOrderActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        // A view that is both a field and a click source is looked up once with
        // `findRequiredView`, then cast, so its error text names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onClick'");
        target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view2131297637 = view;
        // Clicks go through `DebouncingOnClickListener`, which forwards `doClick` to the
        // activity's single `onClick` switch.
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
        view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onClick'");
        target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        view2131296575 = view;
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
        HMXGNewGoodsOrderActivity target = this.target;
        // A second call throws instead of passing silently, because `target` was already set to
        // null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so a reentrant call fails the
        // check above.
        this.target = null;

        target.ivImg = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.edtContent = null;
        target.tvGoodsPrice = null;
        target.tvMoney = null;
        target.tvEnter = null;
        target.ivSub = null;
        target.tvCount = null;
        target.ivAdd = null;

        // Removing each listener drops the anonymous class's hold on `target`, because the views
        // can outlive this binding.
        view2131297637.setOnClickListener(null);
        view2131297637 = null;
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
        view2131296575.setOnClickListener(null);
        view2131296575 = null;
    }
}
