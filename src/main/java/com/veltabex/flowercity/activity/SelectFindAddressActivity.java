/*
 * Acts as an invisible bridge to the map location picker: it sets no layout, asks for coarse
 * location permission, and on grant binds the location manager and opens AMapLocationActivity with
 * request code 200. The picker's result is turned into a LocationModel in onActivityResult.
 * onResume then returns that model as RESULT_OK under "location". The model field is the shared
 * state: the first onResume only creates it, and every later resume returns it. Returning from the
 * picker works because Android delivers onActivityResult before onResume.
 */
package com.veltabex.flowercity.activity;

import android.app.Activity;
import android.content.Intent;

import com.veltabex.flowercity.model.LocationModel;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.yanzhenjie.permission.AndPermission;

import io.rong.imkit.plugin.location.AMapLocationActivity;
import io.rong.imkit.plugin.location.LocationManager;

/**
 *  选择高德地图地址
 */
public class SelectFindAddressActivity extends BaseActivity {
    /**
     * Null until the first onResume; once set, the next resume treats the screen as finished and
     * returns it.
     */
    private LocationModel model;

    private DefaultRationale mRationale;
    private PermissionSetting mSetting;



    public static void startActivity(Activity mContext, int requestCode) {
        startActivity(mContext, requestCode, false);
    }

    /**
     * The flag travels as the "enableNoAddress" extra; this screen does not read it.
     */
    public static void startActivity(Activity mContext, int requestCode, boolean enableNoAddress) {
        Intent intent = new Intent(mContext, SelectFindAddressActivity.class);
        intent.putExtra("enableNoAddress", enableNoAddress);
        mContext.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void initLayout() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        // The permission request starts from initListener, since the screen has no view of its own
        // to set up.
        loadAddress();
    }

    @Override
    protected void initData() {
    }


    private void loadAddress() {
        if (mRationale == null) mRationale = new DefaultRationale();
        if (mSetting == null) mSetting = new PermissionSetting(mContext);
        SelectFindAddressActivity activity = SelectFindAddressActivity.this;
        AndPermission.with(this)
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .rationale(mRationale)
                .onGranted(permissions -> {
                    LocationManager.getInstance().bindConversation(mContext, null, null);
                    startActivityForResult(new Intent(activity, AMapLocationActivity.class), 200);
                })
                .onDenied(permissions -> {
                    // A permanently denied permission opens the settings prompt; an ordinary
                    // denial closes the screen with no result set.
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        mSetting.showSetting(permissions);
                    } else {
                        finish();
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The model may still be null here, so it is created first; a cancelled or failed pick
        // leaves it without the fields set below.
        if (model == null) model = new LocationModel();
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            model.setSucess(true);
            model.setPoiName(data.getStringExtra("poi"));
            // Missing coordinates default to 0 and become "0.0".
            model.setLat(String.valueOf(data.getDoubleExtra("lat", 0)));
            model.setLng(String.valueOf(data.getDoubleExtra("lng", 0)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume right after creation only creates the model; it must not finish before
        // the picker has been opened.
        if (model == null) {
            model = new LocationModel();
        } else {
            Intent intent = new Intent();
            intent.putExtra("location", model);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
