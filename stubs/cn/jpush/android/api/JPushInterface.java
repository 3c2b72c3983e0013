/*
 * Stand-in for the JPush SDK's JPushInterface (push service, not served by Maven Central): keeps
 * the alias and tags in memory and answers every setting with code 0 on the main Looper. No push
 * ever arrives. Written from the app's callers only.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static final String TAG = "JPush";

    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    private JPushInterface() {
    }

    /**
     * A null alias or null tags leave the stored value as it is; "" clears the alias and an empty
     * set clears the tags. The callback gets code 0 with what is now stored.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, final TagAliasCallback callback) {
        final String savedAlias;
        final Set<String> savedTags;
        synchronized (JPushInterface.class) {
            if (alias != null) {
                sAlias = alias;
            }
            if (tags != null) {
                sTags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
            }
            savedAlias = sAlias;
            savedTags = sTags;
        }
        Log.i(TAG, "alias=" + savedAlias + " tags=" + savedTags);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, savedAlias, savedTags));
        }
    }
}
