/*
 * Shows a flow of city chips plus an entry for the current location, and passes a tap on either to
 * an item-click listener with the tapped view. When created, it asks for coarse location
 * permission, and once that is granted, start runs a one-shot location request. The result is
 * stored as a CityModel with id -1 and the located city as its short name. Tapping the location
 * entry retries while no result is held; otherwise it tags the entry with that model and sends it
 * down the same path as a chip tap. Detaching stops the client, and a request still running at
 * that moment is restarted on the next attach.
 */
package com.veltabex.flowercity.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.CityModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class SelectCityHotView  extends LinearLayout implements View.OnClickListener {
    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * Both fields are filled by ButterKnife.bind in init and are null before that.
     */
    @BindView(R.id.fl_class)
    FlowLayout flClass;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    private OnItemClickListener listener;
    /**
     * Result of the last successful fix; null before permission, while locating or after an error.
     */
    private CityModel cityModel;


    public SelectCityHotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelectCityHotView(Context context) {
        this(context, null);
    }

    public SelectCityHotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Inflation must come before bind, and bind before getAddress, which writes to tvLocation.
     */
    private void init(Context context){
        mContext=context;
        inflate(mContext, R.layout.layout_select_city_hot,this);
        ButterKnife.bind(this);
        mInflater=LayoutInflater.from(context);
        getAddress();
    }

    /**
     * Replaces all chips; each chip's text view carries its CityModel as tag and this view as
     * click listener. A null or empty list only clears.
     */
    public void setData(List<CityModel> data){
        flClass.removeAllViews();
        if (data==null||data.size()<=0){
            return;
        }
        for (int i=0;i<data.size();i++){
            View view=mInflater.inflate(R.layout.layout_select_class_hot_item,flClass,false);
            TextView item=view.findViewById(R.id.tv_content);
            item.setText(data.get(i).getShortname());
            item.setTag(data.get(i));
            item.setOnClickListener(this);
            flClass.addView(view);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The position passed is always 0, so the listener has to read the model from the view's
        // tag.
        if (listener==null)return;
        if (view.getTag()==null)return;
        if (!(view.getTag() instanceof  CityModel))return;


        listener.OnItem(view,0);
    }

    @OnClick(R.id.tv_location)
    public void onClick() {
        // Without a fix, a tap restarts the lookup instead of reporting anything.
        if (cityModel==null){
            getAddress();
            return;
        }
        // Tagging the label lets it pass the CityModel check in onClick(View).
        tvLocation.setTag(cityModel);
        onClick(tvLocation);
    }

    /**
     * 获取地址
     */
    private void getAddress(){
        // Clearing the model first means taps during the lookup restart it rather than report an
        // older city.
        cityModel =null;
        tvLocation.setText("正在获取位置...");
        // The rationale and settings helpers are created once and reused on later retries.
        if (mRationale==null){
            mRationale=new DefaultRationale();
        }
        if (mSetting==null){
            mSetting=new PermissionSetting(mContext);
        }
        SelectCityHotView view=this;
        // On a permanent denial the settings helper is shown; otherwise the label asks for a tap,
        // and that tap runs getAddress again because cityModel is still null.
        AndPermission.with(mContext)
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .rationale(mRationale)
                .onGranted(permissions -> {
                    view.start();
                })
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(view.mContext, permissions)) {
                        // These permissions are denied permanently.
                        view.mSetting.showSetting(permissions);
                    }else {
                        view.tvLocation.setText("无定位权限,点击设置");
                    }
                })
                .start();
    }
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;
    public AMapLocationClient mLocationClient = null;
    /**
     * True from start until the listener fires or the view detaches.
     */
    private boolean locating = false;
    /**
     * Set on detach when a fix was still pending, and read once on the next attach.
     */
    private boolean relocateOnAttach = false;

    private void start(){
        // Any earlier client is stopped and destroyed first, so only one request runs at a time.
        releaseClient();
        locating = true;
        //初始化client
        mLocationClient = new AMapLocationClient(mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setNeedAddress(true);
        // A one-shot request with address lookup, so the listener fires once per start.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Cleared on every callback, success or not, so a later detach does not restart
                // the request.
                locating = false;
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {

                        //定位成功回调信息，设置相关消息
                        String address = aMapLocation.getAddress();
                        String country =aMapLocation.getCountry();
                        String province =aMapLocation.getProvince();
                        String city = aMapLocation.getCity();//城市信息
                        String district = aMapLocation.getDistrict();//城区信息
                        String street = aMapLocation.getStreet();//街道信息
                        String streetNum = aMapLocation.getStreetNum();//街道门牌号信息
                        String cityCode = aMapLocation.getCityCode();//城市编码
                        String adCode = aMapLocation.getAdCode();//地区编码
                        String Lat=String.valueOf( aMapLocation.getLatitude());
                        String Lng=String.valueOf( aMapLocation.getLongitude());

                        // Merged name joins country, province and city with hyphens; the location
                        // label shows the city alone.
                        cityModel =new CityModel();
                        cityModel.setId(-1);
                        cityModel.setMergename(country+"-"+province+"-"+city);
                        cityModel.setShortname(city);
                        cityModel.setLat(Lat);
                        cityModel.setLng(Lng);
                        tvLocation.setText(city);
                    }else {
                        // On error cityModel stays null, so a later tap retries.
                        cityModel =null;
                        //显示错误信息ErrCode是错误码，errInfo是错误信息
                        Log.e("AmapError","location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        tvLocation.setText("定位失败");
                    }
                }
            }
        });
        //启动定位
        mLocationClient.startLocation();

    }

    /**
     * Stops and destroys the client and drops the reference; a null client is skipped.
     */
    private void releaseClient(){
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fix still pending when the row was detached is asked for again.
        if (relocateOnAttach) {
            relocateOnAttach = false;
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Records whether a fix was pending before locating is cleared, so onAttachedToWindow can
        // restart it.
        relocateOnAttach = locating;
        locating = false;
        releaseClient();
    }
}
