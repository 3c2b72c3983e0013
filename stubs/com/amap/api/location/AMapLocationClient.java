/*
 * Stand-in for the AMap location SDK's AMapLocationClient (a location device, not served by Maven
 * Central): reports the place given by System properties "amap.location.*" (defaults: Xiaoshan,
 * Hangzhou, Zhejiang) to the listener on the main Looper. "amap.location.errorCode" other than 0
 * makes every fix fail with that code. Written from the app's callers only.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(1000, option.interval));
            }
            if (listener != null) {
                listener.onLocationChanged(locate(option.needAddress));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The first fix is posted at once; a running request is not started twice. */
    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate(boolean needAddress) {
        AMapLocation l = new AMapLocation();
        l.errorCode = Integer.parseInt(setting("errorCode", "0"));
        if (l.errorCode != 0) {
            l.errorInfo = setting("errorInfo", "定位失败");
            return l;
        }
        l.latitude = Double.parseDouble(setting("lat", "30.1791"));
        l.longitude = Double.parseDouble(setting("lng", "120.2649"));
        if (needAddress) {
            l.country = setting("country", "中国");
            l.province = setting("province", "浙江省");
            l.city = setting("city", "杭州市");
            l.district = setting("district", "萧山区");
            l.street = setting("street", "市心中路");
            l.streetNum = setting("streetNum", "818号");
            l.cityCode = setting("cityCode", "0571");
            l.adCode = setting("adCode", "330109");
            l.poiName = setting("poiName", "萧山区行政服务中心");
            l.address = setting("address", l.province + l.city + l.district + l.street + l.streetNum);
        }
        return l;
    }

    private static String setting(String key, String def) {
        return System.getProperty("amap.location." + key, def);
    }
}
