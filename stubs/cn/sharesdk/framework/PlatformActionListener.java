/*
 * Stand-in for ShareSDK's PlatformActionListener (not served by Maven Central): the result of a
 * sign-in (showUser) or share, delivered on the main thread. Written from the app's callers only.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
