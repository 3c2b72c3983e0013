// Stand-in for RongCloud IM (IMKit): the user info cache. A miss asks the provider set with
// RongIM.setUserInfoProvider; a provider that answers later calls RongIM.refreshUserInfoCache.
package io.rong.imkit.userInfoCache;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new HashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private RongIM.UserInfoProvider provider;
    private boolean cacheProvided;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info;
        RongIM.UserInfoProvider p;
        synchronized (this) {
            info = cache.get(userId);
            p = provider;
        }
        if (info == null && p != null) {
            info = p.getUserInfo(userId);
            if (info != null && cacheProvided) setUserInfo(info);
        }
        return info;
    }

    /** Stand-in hook used by RongIM: stores the info and tells the listeners on the main looper. */
    public void setUserInfo(UserInfo info) {
        List<Runnable> copy;
        synchronized (this) {
            cache.put(info.getUserId(), info);
            copy = new ArrayList<>(listeners);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable r : copy) handler.post(r);
    }

    /** Stand-in hook used by RongIM.setUserInfoProvider. */
    public synchronized void setProvider(RongIM.UserInfoProvider provider, boolean cacheProvided) {
        this.provider = provider;
        this.cacheProvided = cacheProvided;
    }

    /** Stand-in hook for the IM kit's views: run after a user's info changes. */
    public synchronized void addOnChangeListener(Runnable listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeOnChangeListener(Runnable listener) {
        listeners.remove(listener);
    }
}
