// Stand-in for RongCloud IM (IMKit location plugin): the location picker, built in code. Locates
// the device once through the AMap location client, shows the place, and on "确定" returns
// RESULT_OK with extras "poi" (place name), "lat" and "lng" (doubles).
package io.rong.imkit.plugin.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

public class AMapLocationActivity extends Activity {
    private AMapLocationClient client;
    private AMapLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView place = new TextView(this);
        place.setText("正在定位...");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setEnabled(false);
        root.addView(place);
        root.addView(ok);
        setContentView(root);

        ok.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("poi", placeName(location));
            data.putExtra("lat", location.getLatitude());
            data.putExtra("lng", location.getLongitude());
            setResult(RESULT_OK, data);
            finish();
        });
        // No map is shown and the first fix is the only place offered, unlike IMKit's location
        // picker, which shows an AMap map.
        client = new AMapLocationClient(getApplicationContext());
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                client.stopLocation();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    location = aMapLocation;
                    place.setText(placeName(aMapLocation));
                    ok.setEnabled(true);
                } else {
                    place.setText("定位失败" + (aMapLocation == null ? "" : "：" + aMapLocation.getErrorInfo()));
                }
            }
        });
        client.startLocation();
    }

    @Override
    protected void onDestroy() {
        if (client != null) client.onDestroy();
        super.onDestroy();
    }

    private static String placeName(AMapLocation location) {
        return TextUtils.isEmpty(location.getPoiName()) ? location.getAddress() : location.getPoiName();
    }
}
