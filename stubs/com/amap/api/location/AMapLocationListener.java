/*
 * Stand-in for the AMap location SDK's AMapLocationListener (not served by Maven Central): gets
 * each fix on the main thread. Written from the app's callers only.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
