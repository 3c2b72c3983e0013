/*
 * Shows a paged, filterable list of service entries loaded from the service/index endpoint, with
 * an optional banner image above it. The filter state is held in fields (type, city_id, type_ids,
 * sort, page), and getData sends all of them on every request. Each filter change calls
 * recyclerView.refresh(), which reaches onRefresh, resets page to 0 and reloads. At start,
 * initData fills a three-level province/city/county picker from a bundled asset and requests the
 * service types that become the tag panel. All clicks, including the inflated tags, go through
 * onClick.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.google.gson.Gson;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.HMXGListAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.model.BannerModel;
import com.veltabex.flowercity.model.Province;
import com.veltabex.flowercity.model.ServiceTypeModel;
import com.veltabex.flowercity.response.HMXGListResponse;
import com.veltabex.flowercity.response.ServiceTypeListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.veltabex.flowercity.widget.FlowLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 花木小哥
 */
public class HMXGListActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {

    /**
     * Filled in by HMXGListActivity_ViewBinding, which also routes clicks on most of these views
     * to onClick.
     */
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.fl_service_1)
    FlowLayout flService1;
    @BindView(R.id.tv_server_1)
    TextView tvServer1;
    @BindView(R.id.tv_server_2)
    TextView tvServer2;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.ll_select_server)
    LinearLayout llSelectServer;
    @BindView(R.id.view_select_server)
    View viewSelectServer;

    private HMXGListAdapter adapter;
    /**
     * Zero-based page index sent as p: onRefresh sets it to 0, onLoadMore raises it by one, and
     * after a failure it takes whatever HCUtils.refreshFail returns.
     */
    private int page = 0;
    /**
     * Sent as sort: 0 means no ordering, 1 means tvServer1 is active and 10 means tvServer2 is
     * active; because each toggle overwrites the value, the two options cannot both be on.
     */
    private int sort = 0;
    // 0=综合,1=地区
    private int type = 0;
    // 城市ID
    private String city_id;
    /**
     * First banner of the latest page-0 response, or null; the iv_img click reads its jump type
     * and relation id.
     */
    private BannerModel bannerModel;

    // 服务ID
    private String type_ids;

    private LayoutInflater mInflater;
    /**
     * Tag views currently shown in flService1, rebuilt by setServiceView.
     */
    private List<TextView> serviceList;
    
    /**
     * Built in parseCity; stays null when the asset is empty or fails to parse, and the address
     * click then opens nothing.
     */
    private OptionsPickerView addressView;
    private JSONArray array;
    /**
     * provinceList, cityList and areaList are parallel: provinceList[i], cityList[i][j] and
     * areaList[i][j][k] describe one province, city and county path, and the picker's three
     * indexes address them directly.
     */
    private ArrayList<Province> provinceList;
    private ArrayList<List<Province.CityBean>> cityList;
    private ArrayList<List<List<Province.CountiesBean>>> areaList;
    public ArrayList<ServiceTypeModel> serviceTypeModels;
    /**
     * Filter values captured when the tag panel opens, compared with the live values when it
     * closes.
     */
    private int sortCache;
    private String typeIdsCache;

    @Override
    protected void initTopBar() {
        // The right image set here gets its listener in initListener and is handled at the top of
        // onClick.
        initBack();
        getTitleText().setText("花木小哥");
        getRightImg().setImageResource(R.drawable.img_119);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_hmxg_list);
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HMXGListAdapter(mContext, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        getRightImg().setOnClickListener(this);
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // The picker is built synchronously from the asset; the type list and the first page each
        // come back through their own callbacks, and when the type list succeeds setServiceView
        // resets type_ids to null.
        readCityList();
        getTypeList();
        recyclerView.refresh();
    }

    @Override
    @OnClick({
            R.id.iv_img,
            R.id.tv_zh,
            R.id.ll_address,
            R.id.ll_server,
            R.id.tv_join,
            R.id.tv_recommend,
            R.id.tv_server_1,
            R.id.tv_server_2,
            R.id.tv_clear,
            R.id.tv_enter,
            R.id.ll_select_server,
            R.id.view_select_server,
            R.id.view_select_server2
    })
    public void onClick(View v) {
        super.onClick(v);

        // The top-bar image is not a bound view, so it is matched by reference before the id
        // switch.
        if(v == getRightImg()){
            ShareDialog shareDialog = new ShareDialog(mContext);
            shareDialog.setType(6);
            return;
        }

        switch (v.getId()){
            case R.id.tv_zh:
                // Closing an open tag panel here can itself start a reload if its filters changed.
                if(llSelectServer.getVisibility() == View.VISIBLE){
                    showService();
                }
                // type 0 is the unfiltered mode and 1 the region mode; tapping the already active
                // mode does nothing more.
                if(type == 0) return;
                type = 0;
                // Clearing city_id removes the region filter from the next request.
                city_id = null;
                selectText(tvZh, true);
                selectText(tvAddress, false);
                tvAddress.setText("地区");
                recyclerView.refresh();
                break;
            case R.id.ll_address:
                if(llSelectServer.getVisibility() == View.VISIBLE){
                    showService();
                }
                if(addressView != null){
                    CommonUtils.hideKeyboard(null, this);
                    addressView.show();
                }
                break;
            case R.id.ll_server:
            case R.id.view_select_server:
            case R.id.view_select_server2:
                showService();
                break;
            case R.id.tv_join:
                startActivity(new Intent(mContext, HMXGDetailActivity.class));
                break;
            case R.id.tv_recommend:
                WebActivity.startActivity(mContext, "业务推荐", null, null, "yewutuijian");
                break;
            // Tags inflated in setServiceView use this id with this activity as listener; a tap
            // only toggles selection and type_ids, and the reload waits until the panel closes.
            case R.id.tv_item:
                selectServiceText((TextView) v);
                break;
            case R.id.tv_server_1:
                // Toggle: sort 0 or 10 becomes 1, and 1 becomes 0; for example, 10 then a tap here
                // gives 1, and a second tap gives 0.
                sort = sort == 1 ? 0 : 1;
                setSortView();
                break;
            case R.id.tv_server_2:
                sort = sort == 10 ? 0 : 10;
                setSortView();
                break;
            case R.id.tv_clear:
                // Rebuilds every tag unselected and sets type_ids to null, unless no types were
                // loaded, in which case tags and type_ids stay as they were.
                setServiceView();
                sort = 0;
                setSortView();
                break;
            case R.id.tv_enter:
                showService();
                break;
            case R.id.iv_img:
                // Jump type 0 or a missing banner does nothing; types 1 and 2 parse relation_id as
                // an integer id, and type 3 passes it to WebActivity as a string.
                if(bannerModel == null || bannerModel.getJump_type() == 0) return;
                if(bannerModel.getJump_type() == 1){
                    GYDetailActivity.startActivity(mContext, Integer.parseInt(bannerModel.getRelation_id()));
                }else if(bannerModel.getJump_type() == 2){
                    ShopActivity.startActivity(mContext, Integer.parseInt(bannerModel.getRelation_id()));
                }else if(bannerModel.getJump_type() == 3){
                    WebActivity.startActivity(mContext, null, bannerModel.getRelation_id());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the tag panel and its backdrop together; the cached values make the open-then-close
     * pair behave like one edit.
     */
    private void showService() {
        // 显示/隐藏服务筛选
        boolean isShow = llSelectServer.getVisibility() != View.VISIBLE;
        if(isShow){
            llSelectServer.setVisibility(View.VISIBLE);
            viewSelectServer.setVisibility(View.VISIBLE);
            // 缓存排序和类型
            sortCache = sort;
            typeIdsCache = type_ids;
        }else{
            llSelectServer.setVisibility(View.GONE);
            viewSelectServer.setVisibility(View.GONE);
            // 如果筛选和缓存中的一致, 则不刷新
            if(sortCache != sort || !TextUtils.equals(typeIdsCache, type_ids)){
                recyclerView.refresh();
            }
        }
    }

    /**
     * Active tabs use the main colour and bold type, inactive ones the secondary colour and normal
     * weight.
     */
    private void selectText(TextView textView, boolean isSelect){
        int colorResId = isSelect ? R.color.main_color : R.color.text_color6;
        textView.setTextColor(mContext.getResources().getColor(colorResId));
        textView.setTypeface(Typeface.create(textView.getTypeface(), isSelect ? Typeface.BOLD : Typeface.NORMAL));
    }

    private void getData(){
        // Sends every current filter with a fixed page size of 20; the 20 passed to
        // refreshListForPage must match this psize.
        new HttpRequest<HMXGListResponse>()
                .addParam("token", App.getToken())
                .addParam("city_id", city_id)
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .addParam("p", page)
                .addParam("psize", 20)
                .addParam("type_ids", type_ids)
                .addParam("sort", sort)
                .with(getActivity())
                .setApiCode("service/index")
                .setListener(new HttpRequest.OnNetworkListener<HMXGListResponse>() {
                    @Override
                    public void onSuccess(HMXGListResponse t) {
                        // A null model hands null to refreshListForPage with the current page.
                        HCUtils.refreshListForPage(recyclerView, adapter,
                                t.getModel() == null ? null : t.getModel().getService_list(), page, 20);

                        // The banner is read only from the first page, so loading more pages never
                        // replaces it.
                        if(page == 0){
                            // 轮播图
                            bannerModel = t.getModel() == null || t.getModel().getBanner() == null
                                    || t.getModel().getBanner().size() < 1 ? null : t.getModel().getBanner().get(0);
                            ivImg.setVisibility(bannerModel == null ? View.GONE : View.VISIBLE);
                            if(bannerModel != null) HCUtils.loadWebImg(mContext, ivImg, bannerModel.getAdvert_img());
                        }
                    }

                    @Override
                    public void onFail(String msg, HMXGListResponse t) {
                        // refreshFail decides the page to keep after a failed load, so a failed
                        // load-more does not leave page past the last page that loaded.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, t);
                    }
                })
                .start(new HMXGListResponse());
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so getData asks for the next page.
        page++;
        getData();
    }

    /**
     * 读取城市列表
     */
    public void readCityList(){
        // Stays empty if the asset cannot be read, which makes parseCity show its error toast.
        String json = "";
        try (InputStream is = getAssets().open("app_address.json")) {
            // The buffer is sized by available() and filled with a single read.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            json = new String(buffer, "utf8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        parseCity(json);
    }

    /**
     * 解析城市列表
     */
    public void parseCity(String json){
        // Empty input shows a toast and leaves addressView null.
        if(TextUtils.isEmpty(json)){
            toast("城市数据加载失败");
            return;
        }
        try {
            array = new JSONArray(json);
            provinceList = new ArrayList<>();
            cityList = new ArrayList<>();
            areaList = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                // Each array element is turned back into JSON text and parsed with Gson into a
                // Province.
                Province provinceBean = new Gson().fromJson(array.get(i).toString(), Province.class);
                provinceList.add(provinceBean);

                List<Province.CityBean> city = provinceBean.getCities();
                List<List<Province.CountiesBean>> area = new ArrayList<>();
                // One counties list is added per city, in city order, so areaList keeps the same
                // indexes as cityList.
                for (int j = 0; j < city.size(); j++) {
                    List<Province.CountiesBean> counties = city.get(j).getCounties();
                    area.add(counties);
                }
                cityList.add(city);
                areaList.add(area);
            }

            addressView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // 返回的分别是三个级别的选中位置
                    String province = provinceList.get(options1).getAreaName();
                    String city = cityList.get(options1).get(option2).getAreaName();
                    String counties = areaList.get(options1).get(option2).get(options3).getAreaName();
                    String area = city + counties;
                    // Only the county's id becomes city_id; the label shows the city name followed
                    // by the county name.
                    city_id = areaList.get(options1).get(option2).get(options3).getAreaId();
                    //将选择的市区表示在当前页面
                    tvAddress.setText(area);
                    // Choosing a region switches to region mode and reloads the list.
                    type = 1;
                    selectText(tvZh, false);
                    selectText(tvAddress, true);
                    recyclerView.refresh();
                }
            })
                    .setCancelColor(getResources().getColor(R.color.main_text_color))
                    .setSubmitColor(getResources().getColor(R.color.main_color))
                    .setTitleText("请选择地区")
                    .setContentTextSize(20)
                    .build();

            //用于将显示数据之间建立关联
            addressView.setPicker(provinceList, cityList, areaList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取类型列表, 提供筛选
     */
    private void getTypeList(){
        // Both callbacks close this dialog.
        showLoadingDialog();
        new HttpRequest<ServiceTypeListResponse>()
                .with(getActivity())
                .setApiCode("service/getTypeList")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<ServiceTypeListResponse>() {
                    @Override
                    public void onSuccess(ServiceTypeListResponse response) {
                        // The response list is cast to ArrayList, the type this field holds.
                        serviceTypeModels = (ArrayList<ServiceTypeModel>) response.list;
                        setServiceView();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String s, ServiceTypeListResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                })
                .start(new ServiceTypeListResponse());
    }

    private void setServiceView() {
        // With no types loaded, the method returns before touching the tags or type_ids.
        if(serviceTypeModels == null || serviceTypeModels.size() == 0) return;
        flService1.removeAllViews();
        if(serviceList != null && serviceList.size() > 0){
            serviceList.clear();
        }
        serviceList = new ArrayList<>(serviceTypeModels.size());
        TextView tvItem;
        ServiceTypeModel m;
        for (int i = 0; i < serviceTypeModels.size(); i++) {
            m = serviceTypeModels.get(i);
            // Null entries are skipped, so serviceList can be shorter than serviceTypeModels.
            if(m == null) continue;
            // 重建后的条目均为未选中状态
            m.setSelect(false);
            tvItem = (TextView) mInflater.inflate(R.layout.layout_hmxg_service_item, flService1, false);
            flService1.addView(tvItem);
            serviceList.add(tvItem);
            setText(tvItem, m.getType_name());
            // The tag carries its model, which is how selectServiceText finds it.
            tvItem.setTag(m);
            tvItem.setOnClickListener(this);
        }
        // No tag is selected after a rebuild, so the type filter is cleared.
        type_ids = null;
    }

    /**
     * Flips the tapped model's flag, restyles the tag, then rebuilds type_ids from every selected
     * model in list order; for example, selected types with ids 3 and 7 give "3,7", and nothing
     * selected gives null.
     */
    private void selectServiceText(TextView tv) {
        if(tv == null) return;
        if(tv.getTag() == null) return;
        if(!(tv.getTag() instanceof ServiceTypeModel)) return;

        ServiceTypeModel m = (ServiceTypeModel) tv.getTag();
        m.setSelect(!m.isSelect());
        tv.setTextColor(mContext.getResources().getColor(m.isSelect() ? R.color.white : R.color.text_color9));
        tv.setBackground(mContext.getResources().getDrawable(m.isSelect() ? R.drawable.bg_24 : R.drawable.bg_23));
        type_ids = "";
        for (ServiceTypeModel typeModel : serviceTypeModels) {
            if (typeModel == null || !typeModel.isSelect()) continue;
            type_ids += (type_ids.length() == 0 ? "" : ",") + typeModel.getType_id();
        }
        if(type_ids.length() == 0) type_ids = null;
    }

    /**
     * Each sort button is highlighted only while sort holds its own value (1 or 10); when sort is
     * 0, both are shown unselected.
     */
    private void setSortView(){
        tvServer1.setTextColor(mContext.getResources().getColor(sort == 1 ? R.color.white : R.color.text_color9));
        tvServer1.setBackground(mContext.getResources().getDrawable(sort == 1 ? R.drawable.bg_24 : R.drawable.bg_23));
        tvServer2.setTextColor(mContext.getResources().getColor(sort == 10 ? R.color.white : R.color.text_color9));
        tvServer2.setBackground(mContext.getResources().getDrawable(sort == 10 ? R.drawable.bg_24 : R.drawable.bg_23));
    }
}
