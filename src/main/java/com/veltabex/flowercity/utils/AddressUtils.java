/*
 * Wraps an AMap location client to take one location fix and report it through OnAddressListener.
 * The constructor builds and configures the client straight away, so startLocation can be called
 * as soon as the object exists. Each callback turns the AMapLocation into a LocationModel and
 * sends it to the success or the failure method. It then calls stopLocation, which lets the next
 * startLocation go through. onDestory must be the last call, because it nulls the client that
 * startLocation uses.
 */
package com.veltabex.flowercity.utils;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.veltabex.flowercity.model.LocationModel;

public class AddressUtils {
    private Activity context;
    private OnAddressListener onAddressListener;

    public AddressUtils(Activity context, OnAddressListener onAddressListener) {
        this.context = context;
        this.onAddressListener = onAddressListener;
        initLocation();
    }

    public interface OnAddressListener {
        void onAddressSuccess(LocationModel locationModel);

        void onAddressFail(LocationModel locationModel);
    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    private void initLocation() {
        // The application context is passed so that the client keeps no reference to the Activity
        // itself.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Error code 0 marks a good fix and fills the coordinates and address fields. Any other code
     * copies the SDK's error code and message into the model. A null location counts as a failure
     * with code 99.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            LocationModel locationModel = new LocationModel();
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    locationModel.setSucess(true);
                    locationModel.setLng(String.valueOf(aMapLocation.getLongitude()));
                    locationModel.setLat(String.valueOf(aMapLocation.getLatitude()));
                    locationModel.setCountry(aMapLocation.getCountry());
                    locationModel.setProvince(aMapLocation.getProvince());
                    locationModel.setCity(aMapLocation.getCity());
                    locationModel.setDistrict(aMapLocation.getDistrict());
                    locationModel.setAddress(aMapLocation.getAddress());
                    locationModel.setCityCode(aMapLocation.getCityCode());
                    locationModel.setPoiName(aMapLocation.getPoiName());
                } else {
                    locationModel.setSucess(false);
                    locationModel.setFileCode(aMapLocation.getErrorCode());
                    locationModel.setFailMessage(aMapLocation.getErrorInfo());
                }
            } else {
                locationModel.setSucess(false);
                locationModel.setFileCode(99);
            }
            // The listener is notified before stopLocation runs, so a listener that calls
            // startLocation at this point is ignored, because isOpenLocation is still true.
            if (onAddressListener != null) {
                if (locationModel.isSucess()) {
                    onAddressListener.onAddressSuccess(locationModel);
                } else {
                    onAddressListener.onAddressFail(locationModel);
                }
            }
            // Stopping here also clears isOpenLocation, which is what allows a later startLocation
            // to ask for another fix.
            stopLocation();
        }
    };

    /**
     * Asks for a single fix in battery-saving mode, with reverse geocoding on so that the address
     * fields get filled, and a network timeout of 10000 ms.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(10000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(true);//设置是否等待wifi刷新
        // setLocationProtocol is a static call, so it applies to every client in the process, not
        // only this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * Stops a second start while a request is open. startLocation sets it and stopLocation clears
     * it.
     */
    private boolean isOpenLocation = false;

    /**
     * 开启定位
     */
    public void startLocation() {
        if (isOpenLocation) {
            return;
        }
        isOpenLocation = true;
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        isOpenLocation = false;
        // Any exception from the SDK's stop call is swallowed, so the callback path always reaches
        // its end.
        try {
            if (locationClient != null) {
                locationClient.stopLocation();
            }
        } catch (Exception e) {
        }
    }


    /**
     * 销毁定位
     */
    public void onDestory() {
        // The null check turns a repeated call into a no-op.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
}
