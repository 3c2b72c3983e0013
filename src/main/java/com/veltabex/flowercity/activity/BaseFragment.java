/*
 * Base for fragments. onCreateView inflates the layout from getLayoutResource and binds the
 * ButterKnife fields to it. onViewCreated then runs initView, initListener and initData in that
 * order, so listener and data code can rely on bound views. onDestroyView unbinds and drops the
 * root view, after which findViewById returns null until the view is created again. mContext is
 * set in onAttach and toast depends on it.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorridex.baselib.utils.ToastUtils;

/**
 * Fragment常用基类：加载getLayoutResource布局并用ButterKnife绑定，
 * 视图创建后依次调用initView、initListener、initData；视图销毁时解绑（绑定的视图变为null）。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds null until onAttach runs, so code that uses it, such as toast, belongs after attach.
     */
    protected Context mContext;
    private View rootView;
    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An unbinder throws IllegalStateException when unbound a second time, so it is set to
        // null after use and a repeated onDestroyView does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    /**
     * 刷新数据，子类按需重写
     */
    public void refresh() {
    }

    /**
     * 子类重写时先调用super
     */
    @Override
    public void onClick(View v) {
    }

    protected View findViewById(int id) {
        // Returns null instead of throwing when called before onCreateView or after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void toast(String msg) {
        ToastUtils.getInstance(mContext).show(msg);
    }

    /**
     * 设置TextView的内容 防止空指针异常
     */
    protected void setText(TextView tv, CharSequence text) {
        if (tv == null)
            return;
        // Both null and empty text end up as an empty string.
        tv.setText(TextUtils.isEmpty(text) ? "" : text);
    }
}
