/*
 * Routes notification taps and registers the push alias. When a task of this package is found, a
 * tapped notification goes straight to Navigator; otherwise the app's launch activity is
 * relaunched with the payload attached. Alias registration runs through a Handler: setAlias posts
 * a message, the handler calls the JPush SDK with mAliasCallback, and that callback either records
 * success in shared preferences or reposts the same message a minute later. Retries therefore
 * repeat for as long as the SDK answers 6002.
 */
package com.veltabex.flowercity.jpush;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorridex.baselib.utils.LogUtils;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.utils.SharedPreferencesUtils;

import java.util.List;
import java.util.Set;

public class JPushManager {
    public final static String EXTRA_EXTRA = "extra_extra";
    private static final String TAG = "JPushManager";
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Code 0 stores the hasSetAlias flag, which makes later setAlias calls with a non-empty alias
     * return early; 6002 schedules a retry; every other code is dropped with no retry.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0://保存成功
                    LogUtils.d(TAG, "setAliasSucceed");
                    SharedPreferencesUtils.set(App.getmContext(), SharedPreferencesUtils.SpEnum.hasSetAlias, true);
                    break;
                case 6002://一分钟后重试
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 60 * 1000);
                    break;
            }
        }
    };
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * retries run on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //重新保存别名
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(App.getmContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };

    public void notificationOpened(Context context, String extra) {
        //判断app进程是否存活
        if (isAppAlive(context, context.getPackageName())) {
            LogUtils.d(TAG, "appAlive");
            LogUtils.d(TAG, "extraMsg=====>" + extra);
            Navigator.starActivity(context, extra);
        } else {
            LogUtils.d(TAG, "appNotAlive");
            Intent launchIntent = context.getPackageManager().
                    getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK lets a non-Activity context such as a receiver start the activity, and the
            // payload rides along under EXTRA_EXTRA.
            launchIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.putExtra(EXTRA_EXTRA, extra);
            context.startActivity(launchIntent);
        }
    }

    public void notificationReceived(Context context, String extra) {
    }

    public void setAlias(String alias) {
        LogUtils.d(TAG, "alias:" + alias);
        // An empty alias is sent to the SDK at once with a no-op callback, skipping the handler,
        // the retry and the stored flag.
        if (TextUtils.isEmpty(alias)) {
            JPushInterface.setAliasAndTags(App.getmContext(), alias, null, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });
            return;
        }

        // The flag is not tied to a particular alias: once any alias has succeeded, every later
        // non-empty alias stops here.
        boolean hasSet = (Boolean) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.hasSetAlias, false);
        if (hasSet) {
            return;
        }

        LogUtils.d(TAG, "mHandler:" + alias);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    public boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(
                        Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appProcesses =
                activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo appProcess : appProcesses) {
            if (appProcess.topActivity.getPackageName().equals(packageName) || appProcess.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
