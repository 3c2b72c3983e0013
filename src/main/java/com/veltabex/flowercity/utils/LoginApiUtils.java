/*
 * Runs a third-party login through ShareSDK. The caller sets a platform name and a listener, then
 * calls login. login clears any existing authorization for that platform and asks it for the
 * user's info. The SDK callbacks for the user-info action are wrapped into Messages and posted to
 * a main-looper Handler, whose handleMessage turns each one into an onLogin call with a result
 * code. setPlatform must come before login, which does nothing without a platform.
 * setOnLoginListener must also come first, since handleMessage calls the listener without a null
 * check.
 */
package com.veltabex.flowercity.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class LoginApiUtils implements Handler.Callback, PlatformActionListener {

    private String platform;
    private OnLoginListener loginListener;
    /**
     * Bound to the main looper, so onLogin runs on the UI thread whichever thread the SDK
     * callbacks arrive on.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    private Context context;
    /** 授权取消的消息 */
    private static final int MSG_AUTH_CANCEL = 1;
    /** 授权错误的消息 */
    private static final int MSG_AUTH_ERROR = 2;
    /** 授权成功的消息 */
    private static final int MSG_AUTH_COMPLETE = 3;

    public LoginApiUtils() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener l) {
        loginListener = l;
    }

    /**
     * 登录授权
     */
    public void login(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity handed to
        // login is not held by this object.
        this.context = context.getApplicationContext();
        // With no platform name, or when ShareSDK has no platform by that name, login returns
        // without ever calling the listener.
        if (platform == null) {
            return;
        }
        Platform plat = ShareSDK.getPlatform(platform);
        if (plat == null) {
            return;
        }
        if (plat.isAuthValid()) {
            // 清除已有授权，重新获取用户信息
            plat.removeAccount(true);
        }
        // The listener is registered before showUser so that the user-info result reaches
        // onComplete, onError or onCancel on this object.
        plat.setPlatformActionListener(this);
        plat.showUser(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                //取消授权
                loginListener.onLogin(null, 2);
            }
            break;
            case MSG_AUTH_ERROR: {
                //授权失败
                Throwable throwable = (Throwable) msg.obj;
                loginListener.onLogin(null, 3);
                throwable.printStackTrace();
            }
            break;
            case MSG_AUTH_COMPLETE: {
                //授权成功
                Object[] objs = (Object[]) msg.obj;
                String platform = (String) objs[0];
                @SuppressWarnings("unchecked")
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
                loginListener.onLogin(platform, 1);
            }
            break;
        }
        // Returning false lets the Handler go on to its own handleMessage, which does nothing here
        // because Handler is not subclassed.
        return false;
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        // Only the user-info action is forwarded to the main thread, and results of any other
        // action on the platform are dropped.
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.arg2 = action;
            // Message carries a single obj, so the platform name and result map are packed into an
            // array that handleMessage unpacks in the same order.
            msg.obj = new Object[]{plat.getName(), res};
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_ERROR;
            msg.arg2 = action;
            msg.obj = t;
            handler.sendMessage(msg);
        }
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform plat, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_CANCEL;
            msg.arg2 = action;
            msg.obj = plat;
            handler.sendMessage(msg);
        }
    }

    public interface OnLoginListener {
        /**
         * @param s    平台名称，为null的话，登录未成功
         * @param type 1 成功，2 取消，3 出错
         */
        boolean onLogin(String s, int type);
    }
}
