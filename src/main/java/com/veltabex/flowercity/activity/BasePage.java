/*
 * Base for ViewPager pages that are plain objects rather than fragments. The constructor calls the
 * abstract hooks, and Java runs the superclass constructor before subclass field initialisers. As
 * a result, a subclass field set in its declaration or its own constructor is still unset inside
 * initLayout, initView, initDates and initListener.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * ViewPager页面基类（不是Fragment）：构造时依次调用initLayout、initView、initDates、initListener，
 * initLayout返回setContentView得到的根视图。
 */
public abstract class BasePage {
    protected Context mContext;
    private View rootView;

    public BasePage(Context context) {
        mContext = context;
        rootView = initLayout();
        initView();
        initDates();
        initListener();
    }

    protected abstract View initLayout();

    protected abstract void initView();

    protected abstract void initDates();

    protected abstract void initListener();

    /**
     * 加载布局作为页面的根视图
     */
    protected View setContentView(int layoutId) {
        // The view is inflated with no parent, so size attributes on the layout's root tag have no
        // container to resolve against.
        rootView = LayoutInflater.from(mContext).inflate(layoutId, null);
        return rootView;
    }

    protected View findViewById(int id) {
        // rootView is null until setContentView or the return of initLayout sets it, so calling
        // this earlier throws NullPointerException.
        return rootView.findViewById(id);
    }

    public View getRootView() {
        return rootView;
    }

    public View getView() {
        return rootView;
    }
}
