/*
 * Stand-in for ShareSDK's PlatformDb (not served by Maven Central): the signed-in account of one
 * platform, kept in memory. Written from the app's callers only.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    static final String KEY_USER_ID = "userID";
    static final String KEY_USER_NAME = "nickname";
    static final String KEY_USER_ICON = "icon";

    private final Map<String, String> values = new HashMap<>();

    /** Any stored value, e.g. "unionid"; null when not signed in. */
    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get(KEY_USER_ID);
    }

    public String getUserName() {
        return values.get(KEY_USER_NAME);
    }

    public String getUserIcon() {
        return values.get(KEY_USER_ICON);
    }

    void put(String key, String value) {
        values.put(key, value);
    }

    void clear() {
        values.clear();
    }
}
