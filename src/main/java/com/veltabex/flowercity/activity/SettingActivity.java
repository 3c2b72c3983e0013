/*
 * A settings screen: two switches save their state to SharedPreferences, and a row shows and
 * clears the app cache. Other rows open the share dialog, web pages, notification settings, an
 * external link, logout and account deletion. Logout and account deletion both end by sending the
 * "flowercityEXIT" broadcast and finishing. Logout does this without waiting for the server, while
 * deletion waits for a successful reply. The cache size is read in initData and again after
 * clearing, and a failed read only leaves the previous text.
 */
package com.veltabex.flowercity.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.BaseResponse;
import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DataCleanManager;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.utils.BroadcastManagerUtil;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

public class SettingActivity extends BaseTitleActivity {
    @BindView(R.id.switch_link_man)
    Switch switchLinkMan;
    @BindView(R.id.switch_notify)
    Switch switchNotify;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_gywm)
    TextView tvGywm;
    @BindView(R.id.tv_vision)
    TextView tvVision;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("设置");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        // Each switch is set from its stored value before its listener is attached, so restoring
        // the initial state never writes it back. Both switches default to off when nothing is
        // stored.
        boolean linkMan = (boolean) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.LinkMan, false);
        switchLinkMan.setChecked(linkMan);

        switchLinkMan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Every toggle is written at once, so leaving the screen needs no separate save step.
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LinkMan, isChecked);
        });
        boolean notify = (boolean) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.Notify, false);
        switchNotify.setChecked(notify);

        switchNotify.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.Notify, isChecked);
        });
    }

    @Override
    protected void initData() {
        try {
            // Any exception while measuring the cache is printed, and tvCache keeps whatever text
            // it had.
            tvCache.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        tvVision.setText("当前版本：V" + CommonUtils.getAppVersion(mContext));
    }

    private void clear() {
        new CommonDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("确定清除缓存么？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Clears first and then measures again, so the label shows what is left; a
                        // measuring error here is also only printed.
                        DataCleanManager.clearAllCache(getApplicationContext());
                        try {
                            tvCache.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Works in two phases. With false it shows the confirmation dialog, whose positive button
     * calls back with true. Only that call sends User/withdraw, so the request is never sent
     * without the confirmation.
     */
    private void clearAccount(boolean isConfirm) {
        if (!isConfirm) {
            new CommonDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage("注销账号同时会删除一切与您相关的数据，确定注销吗？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        clearAccount(true);
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
        } else {
            showLoadingDialog();
            new HttpRequest<BaseResponse>().with(this).setApiCode("User/withdraw")
                    .addParam("token", App.getToken())
                    .setListener(new HttpRequest.OnNetworkListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // Only a successful withdraw broadcasts the exit and closes this
                            // screen. On failure the screen stays open and HCUtils reports the
                            // response.
                            dismissLoadingDialog();
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("flowercityEXIT");
                            finish();
                        }

                        @Override
                        public void onFail(String code, BaseResponse response) {
                            dismissLoadingDialog();
                            HCUtils.loadFail(mContext, response);
                        }
                    }).start(new DefaultResponse());
        }
    }


    @OnClick({R.id.ll_cache, R.id.tv_share, R.id.tv_agreement, R.id.tv_privacy_policy, R.id.tv_gywm, R.id.tv_vision, R.id.tv_login_out, R.id.tv_clear_account, R.id.tv_xxmdr})
    @Override
    public void onClick(View view) {
        // The base class handler runs first for every click; then the view id picks the action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_cache:
                clear();
                break;
            case R.id.tv_share:
                new ShareDialog(mContext).setType(10);
                break;
            case R.id.tv_xxmdr:
                gotoNotificationSetting();
                break;
            case R.id.tv_agreement:
                WebActivity.startActivity(mContext, "使用条款", null, null, "yonghuxieyi");
                break;
            case R.id.tv_privacy_policy:
                WebActivity.startActivity(mContext, "隐私政策", null, null, "yinsizhengce");
                break;
            case R.id.tv_gywm:
                WebActivity.startActivity(mContext, "关于我们", null, null, "guanyuwomen");
                break;
            case R.id.tv_clear_account:
                clearAccount(false);
                break;
            case R.id.tv_vision:
                // A VIEW intent with the link as its data lets the system choose which app opens
                // it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://www.pgyer.com/OAGM");
                intent.setData(content_url);
                mContext.startActivity(intent);
                break;
            case R.id.tv_login_out:
                // Logout is confirmed first; only the positive button reaches loginOut.
                new CommonDialog.Builder(mContext)
                        .setCancelable(false)
                        .setMessage("确定退出APP吗？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            loginOut();
                        })
                        .setNegativeButton("暂不", (dialog, which) -> dialog.dismiss()).show();
                break;
        }
    }

    //去通知设置界面
    private void gotoNotificationSetting() {
        // The uid and package name go under both the platform's extra keys and the
        // app_package/app_uid pair, covering system versions that read either set.
        final int uid = this.getApplicationInfo().uid;
        final String packageName = getApplicationContext().getPackageName();
        try {
            // Lollipop and newer open this app's notification screen, KitKat opens its app details
            // page, and older versions get the general settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                intent.putExtra("app_package", packageName);
                intent.putExtra("app_uid", uid);
                startActivityForResult(intent, 200);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + packageName));
                startActivityForResult(intent, 200);
            } else {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent, 200);
            }
        } catch (Exception e) {
            // If starting any of these throws, for example when no activity handles the action,
            // the general settings screen opens instead.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 200);
        }
    }

    private void loginOut() {
        showLoadingDialog();
        // The logout request is only started here, and both of its callbacks are empty.
        new HttpRequest<BaseResponse>().with(this).setApiCode("User/logout")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                    }

                    @Override
                    public void onFail(String code, BaseResponse response) {

                    }
                }).start(new DefaultResponse());
        // The exit broadcast and finish run right after start, without waiting for the reply. The
        // app therefore exits on this side whatever the server answers.
        BroadcastManagerUtil.getInstance(mContext).sendBroadcast("flowercityEXIT");
        finish();
    }

    @Override
    protected void initListener() {

    }
}
