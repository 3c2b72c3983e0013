/*
 * Abstract base for the app's activities: onCreate applies the status bar style, gets a toast
 * helper, then calls initLayout, initView, initListener and initData in that fixed order.
 * setContentView is overridden to bind annotated views right after inflation, so a subclass that
 * calls it from initLayout has its fields ready in initView. It also offers null-tolerant setText
 * overloads, loading-dialog and error-dialog helpers, and video pause and release on lifecycle
 * events, and it keeps font scale at 1.0.
 */
package com.veltabex.flowercity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.dorridex.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.utils.HCUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 重写Activity常用基类
 */
public abstract class BaseActivity extends FragmentActivity {
    protected ToastUtils toast;
    protected Context mContext;

    protected abstract void initLayout();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mContext is set before super.onCreate so it is available during the superclass call and
        // to every later init step.
        mContext = this;
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarStyle(getWindow(), true);

        toast = ToastUtils.getInstance(mContext);
        // Subclasses must call setContentView inside initLayout; initView and the steps after it
        // rely on the views it binds.
        initLayout();
        initView();
        initListener();
        initData();
    }

    protected TextView findTextView(int id) {
        return findViewById(id);
    }

    protected ImageView findImageView(int id) {
        return findViewById(id);
    }

    protected LinearLayout findLinearLayout(int id) {
        return findViewById(id);
    }

    protected RelativeLayout findRelativeLayout(int id) {
        return findViewById(id);
    }

    public void toast(String msg) {
        // Fetches the ToastUtils instance on each call rather than using the cached toast field.
        ToastUtils.getInstance(mContext).show(msg);
    }

    public void showLoadingDialog() {
        LoadingDialog.show(mContext);
    }

    public void showLoadingDialog(String text) {
        LoadingDialog.show(mContext).setText(text);
    }

    public void dismissLoadingDialog() {
        LoadingDialog.dismiss(mContext);
    }

    /**
     * 跳转页面
     *
     * @param clz
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 跳转页面 携带参数
     *
     * @param clz
     * @param bundle
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 设置布局并使用ButterKnife绑定视图
     *
     * @param view
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    /**
     * 设置布局并使用ButterKnife绑定视图，基础布局除外
     *
     * @param layoutResID
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding is skipped only for the base layout id; every other layout id triggers
        // ButterKnife.bind on this activity.
        if (layoutResID != R.layout.activity_layout_base)
            ButterKnife.bind(this);
    }

    protected void loadImg(ImageView imageView, String path) {
        HCUtils.loadWebImg(mContext, imageView, path);
    }

    protected void loadImg(ImageView imageView, int id) {
        HCUtils.loadWebImg(mContext, imageView, Integer.valueOf(id));
    }

    /**
     * 设置TextView的内容 防止空指针异常
     *
     * @param tv
     * @param key
     */
    protected void setText(TextView tv, CharSequence key) {
        if (tv == null)
            return;
        key = TextUtils.isEmpty(key) ? "" : key;
        tv.setText(key);
    }

    protected void setText(TextView tv, CharSequence key, CharSequence nullkey) {
        if (tv == null)
            return;
        // An empty key falls back to nullkey, and to an empty string if nullkey is also null; for
        // example, key "" with nullkey "-" shows "-".
        key = TextUtils.isEmpty(key) ? (nullkey == null ? "" : nullkey)
                : key;
        tv.setText(key);
    }

    /**
     * 设置TextView的内容 防止空指针异常
     *
     * @param tv
     * @param val 字符串资源id
     */
    protected void setText(TextView tv, int val) {
        if (tv == null)
            return;
        tv.setText(mContext.getResources().getString(val));
    }

    /**
     * 设置TextView的内容 防止空指针异常
     *
     * @param tv
     * @param val
     */
    protected void setText(TextView tv, double val) {
        if (tv == null)
            return;
        // Rounds to two decimal places with DoubleUtils, then goes through the String overload.
        setText(tv, String.valueOf(DoubleUtils.round(val, 2)));
    }

    /**
     * 设置TextView的内容 防止空指针异常
     *
     * @param tv
     * @param val
     */
    protected void setText(TextView tv, String val) {
        if (tv == null)
            return;
        tv.setText(val == null ? "" : val);
        // For an EditText the cursor moves to the end of a non-empty value so typing continues
        // after it.
        if (tv instanceof EditText) {
            if (!TextUtils.isEmpty(val)) {
                ((EditText) tv).setSelection(val.length());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every activity releases all video players on destroy and pauses them in onPause, so
        // playback does not outlive the screen.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 固定字体缩放为默认值，避免系统字体大小影响布局
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Whenever the font scale differs from 1.0, a configuration reset to defaults is applied
        // to these resources, so text sizes ignore the system setting; setToDefaults resets every
        // field of that configuration, not only fontScale.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    protected void showErrorDialog(String info) {
        showErrorDialog(info, false);
    }

    protected void showErrorDialog(String info, boolean isFinish) {
        if (TextUtils.isEmpty(info))
            return;
        showErrorDialog(info, "确定", isFinish);
    }

    protected void showErrorDialog(String info, String sureText, boolean isFinish) {
        if (TextUtils.isEmpty(info))
            return;
        // When isFinish is true the dialog cannot be cancelled, so its single button is the only
        // way out and it finishes the activity; empty info shows no dialog at all.
        new CommonDialog.Builder(mContext)
                .setCancelable(!isFinish)
                .setMessage(info)
                .setNegativeButton(sureText, (dialog, which) -> {
                    dialog.dismiss();
                    if (isFinish){
                        finish();
                    }
                })
                .setCancelable(!isFinish)
                .show();
    }

    protected Activity getActivity() {
        return this;
    }
}
