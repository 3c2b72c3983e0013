/*
 * Stand-in for ShareSDK's Platform (sign-in and share service, not served by Maven Central).
 * Sign-in (showUser) always completes, with the account read from System properties
 * "sharesdk.<client>.openid", ".unionid", ".nickname" and ".avatar" (defaults below); a share always
 * completes. "sharesdk.<client>.installed" = false makes the client count as missing. Callbacks
 * arrive on the main Looper. Written from the app's callers only.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final String TAG = "ShareSDK";

    private final String name;
    /** Key of the settings, shared by platforms of the same client app, e.g. "wechat". */
    private final String client;
    private final PlatformDb db = new PlatformDb();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    protected Platform(String name, String client) {
        this.name = name;
        this.client = client;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Whether the client app (e.g. WeChat) counts as installed; true unless set to false. */
    public boolean isClientValid() {
        return Boolean.parseBoolean(setting("installed", "true"));
    }

    /** True once a sign-in has stored an account. */
    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    /** Forgets the stored account. */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Signs in and fetches the user: stores the account from the settings in getDb() and reports
     * it to the listener as ACTION_USER_INFOR with the user fields in the result map.
     */
    public void showUser(String account) {
        String openId = setting("openid", "o_standin_openid_0001");
        String unionId = setting("unionid", "u_standin_unionid_0001");
        String nickname = setting("nickname", "微信用户");
        String avatar = setting("avatar", "http://pages.example/avatar/default.png");
        db.put(PlatformDb.KEY_USER_ID, openId);
        db.put("unionid", unionId);
        db.put(PlatformDb.KEY_USER_NAME, nickname);
        db.put(PlatformDb.KEY_USER_ICON, avatar);
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", openId);
        res.put("unionid", unionId);
        res.put("nickname", nickname);
        res.put("headimgurl", avatar);
        complete(ACTION_USER_INFOR, res);
    }

    /** Shares and reports ACTION_SHARE complete. */
    public void share(ShareParams params) {
        Log.i(TAG, name + " share: " + params);
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    private void complete(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        mainHandler.post(() -> l.onComplete(this, action, res));
    }

    private String setting(String key, String def) {
        return System.getProperty("sharesdk." + client + "." + key, def);
    }

    /** What to share: a web page or a WeChat mini program card. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private String wxUserName;
        private String wxPath;
        private int wxMiniProgramType;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            this.wxMiniProgramType = wxMiniProgramType;
        }

        @Override
        public String toString() {
            return "type=" + shareType + " title=" + title + " text=" + text + " url=" + url
                    + " image=" + imageUrl + " wxUserName=" + wxUserName + " wxPath=" + wxPath
                    + " wxMiniProgramType=" + wxMiniProgramType;
        }
    }
}
