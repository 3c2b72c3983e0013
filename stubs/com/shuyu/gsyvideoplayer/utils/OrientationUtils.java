/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (not served by Maven Central). The app only
 * declares a field of this type and never builds one, so the stand-in has no members.
 */
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
}
