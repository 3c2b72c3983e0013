/*
 * Picks an address from AMap points of interest near the device: after location permission is
 * granted, AddressUtils obtains a fix, and each list refresh or load-more runs a POI search within
 * 50 km of that fix, 20 results per page. Search results fill the adapter page by page. Tapping
 * one returns a filled LocationModel under "location", and the optional "不使用地址" action returns one
 * with success false. Location failure or denial shows tvEmpty, and tapping it restarts
 * loadAddress. The shared state is locationModel, which gates every search, plus keyWord and page,
 * which shape each query.
 */
package com.veltabex.flowercity.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.SelectFindAddressAdapter;
import com.veltabex.flowercity.model.LocationModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.utils.AddressUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 选择高德地图地址
 */
public class SelectFindAddressActivity2 extends BaseTitleActivity implements PoiSearch.OnPoiSearchListener, AddressUtils.OnAddressListener, OnItemClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    private SelectFindAddressAdapter adapter;
    private AddressUtils addressUtils;
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;


    /**
     * Text from the search box as of the last search tap; null until then and treated as an empty
     * keyword.
     */
    private String keyWord;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Zero-based POI page: onRefresh resets it to 0, onLoadMore increments it, and a failed search
     * stores the page value HCUtils returns.
     */
    private int page;

    /**
     * Null until a location fix arrives. Without it search() only ends the list's refresh or
     * load-more.
     */
    private LocationModel locationModel;


    public static void startActivity(Activity mContext, int requestCode) {
        startActivity(mContext, requestCode, false);
    }

    /**
     * When enableNoAddress is true, the right title text is labelled so the caller can accept no
     * address.
     */
    public static void startActivity(Activity mContext, int requestCode, boolean enableNoAddress) {
        Intent intent = new Intent(mContext, SelectFindAddressActivity2.class);
        intent.putExtra("enableNoAddress", enableNoAddress);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("选择地址");
        if (getIntent() != null && getIntent().getBooleanExtra("enableNoAddress", false)) {
            getRightText().setText("不使用地址");
        }
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_find_address);
        // Views are bound here, before initView, because initView and loadAddress use them
        // straight away.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SelectFindAddressAdapter(mContext, recyclerView);
        recyclerView.setAdapter(adapter);
        addressUtils = new AddressUtils(this, this);
        // Location starts from initView, so the search list is empty until a fix arrives or
        // tvEmpty offers a retry.
        loadAddress();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        recyclerView.setLoadingListener(this);
        SelectFindAddressActivity2 activity = SelectFindAddressActivity2.this;
        // The no-address result still uses RESULT_OK, and success false is what tells the caller
        // that no place was chosen.
        getRightText().setOnClickListener(v -> {
            Intent intent = new Intent();
            LocationModel model = new LocationModel();
            model.setSucess(false);
            intent.putExtra("location", model);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRefresh() {
        page = 0;
        search();
    }

    @Override
    public void onLoadMore() {
        page++;
        search();
    }


    private void search() {
        if (locationModel == null) {
            if (recyclerView != null) {
                // Ends whichever indicator is running, load-more when page is above 0 and refresh
                // otherwise, so the list does not stay in a loading state.
                if (page > 0) recyclerView.loadMoreComplete(); else recyclerView.refreshComplete();
            }
            return;
        }
        if (keyWord == null) keyWord = "";
        query = new PoiSearch.Query(keyWord, "", "");
        query.setPageSize(20);
        query.setPageNum(page);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Empty coordinates fall back to 0; a non-empty value that is not a number makes
        // parseDouble throw.
        double lng = TextUtils.isEmpty(locationModel.getLng()) ? 0 : Double.parseDouble(locationModel.getLng());
        double lat = TextUtils.isEmpty(locationModel.getLat()) ? 0 : Double.parseDouble(locationModel.getLat());
        // Limits results to a circle of radius 50000 metres (50 km) centred on the fix; note that
        // LatLonPoint takes latitude first.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 50000));
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        dismissLoadingDialog();
        tvEmpty.setVisibility(View.GONE);
        // 1000 是搜索成功的返回码
        if (i == 1000) {
            List<PoiItem> poiItems = poiResult.getPois();
            if (poiItems == null || poiItems.size() == 0) {
                // An empty first page clears the list, and any empty page marks the list as having
                // no more results.
                if (page == 0) adapter.setList(null);
                if (recyclerView != null) recyclerView.setNoMore(true);
                return;
            }

            if (page > 0) {
                adapter.addMore(poiItems);
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    // A page shorter than the page size of 20 is the last one; for example 13
                    // results on page 2 ends load-more.
                    if (poiItems.size() < 20) {
                        recyclerView.setNoMore(true);
                    }
                }
            } else {
                // A first page replaces the list instead of appending to it.
                adapter.setList(poiItems);
                if (recyclerView != null) recyclerView.refreshComplete();
            }
        } else {
            // Failure codes also end the spinner through HCUtils, which gives back the page value
            // to keep.
            page = HCUtils.refreshFail(recyclerView, page, mContext, "获取失败");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @OnClick({R.id.tv_search, R.id.tv_empty})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_search:
                // The keyword is captured only here; later load-more pages reuse it until the next
                // search tap.
                keyWord = edtAddress.getText().toString();
                recyclerView.refresh();
                break;
            case R.id.tv_empty:
                loadAddress();
                break;
        }
    }

    private void loadAddress() {
        if (mRationale == null) mRationale = new DefaultRationale();
        if (mSetting == null) mSetting = new PermissionSetting(mContext);
        // The dialog is dismissed in onPoiSearched, in onAddressFail, or in the permanently denied
        // branch.
        showLoadingDialog("定位中...");
        tvEmpty.setVisibility(View.GONE);

        SelectFindAddressActivity2 activity = SelectFindAddressActivity2.this;
        AndPermission.with(this)
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .rationale(mRationale)
                .onGranted(permissions -> {
                    // An existing fix is reused, so a retry just refreshes the list rather than
                    // locating again.
                    if (locationModel == null) {
                        addressUtils.startLocation();
                    } else {
                        recyclerView.refresh();
                    }
                })
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        dismissLoadingDialog();
                        mSetting.showSetting(permissions);
                    } else {
                        // An ordinary denial is handled like a failed fix, which shows tvEmpty as
                        // a retry button.
                        onAddressFail(null);
                    }
                })
                .start();
    }

    @Override
    protected void onDestroy() {
        // Location resources are released before the base class tears down the activity.
        if (addressUtils != null) addressUtils.onDestory();
        super.onDestroy();
    }

    @Override
    public void onAddressSuccess(LocationModel amapLocation) {
        locationModel = amapLocation;
        recyclerView.refresh();
    }

    @Override
    public void onAddressFail(LocationModel amapLocation) {
        // Clearing the fix makes later searches only end their spinners and makes the next
        // loadAddress locate again.
        locationModel = null;
        tvEmpty.setVisibility(View.VISIBLE);
        dismissLoadingDialog();
    }

    @Override
    public void OnItem(View view, int position) {
        PoiItem model = adapter.getItem(position);
        // A position with no POI behind it does nothing.
        if (model == null) return;
        LocationModel lModel = new LocationModel();
        lModel.setSucess(true);
        lModel.setPoiName(model.getTitle());
        // The parts are joined with no separators, from province down to the POI title.
        lModel.setAddress(model.getProvinceName() + model.getCityName() + model.getAdName() + model.getSnippet() + model.getTitle());
        lModel.setProvince(model.getProvinceName());
        lModel.setCity(model.getCityName());
        lModel.setCityCode(model.getCityCode());
        lModel.setDistrict(model.getAdName());
        lModel.setLng(String.valueOf(model.getLatLonPoint().getLongitude()));
        lModel.setLat(String.valueOf(model.getLatLonPoint().getLatitude()));

        Intent intent = new Intent();
        intent.putExtra("location", lModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void OnLongItem(View view, int position) {

    }
}
