/*
 * Stand-in for the JPush SDK's TagAliasCallback (push service, not served by Maven Central): the
 * result of setting an alias and tags; code 0 means saved. Written from the app's callers only.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
