/*
 * Builds the home screen: a collapsible header with banner, two promo tiles, an ad strip, a
 * floating button and a grid of icons, over a tabbed pager of four child list fragments. Start-up
 * first asks for coarse location and then requests the home data; a location result stores
 * coordinates in App, fetches again and refreshes every child page. Each successful response is
 * kept in indexModel, so click handlers can read it later. Header taps, icon taps and the floating
 * button all end in click(), which maps a numeric jump type to a screen, mostly logging a tracking
 * event first.
 */
package com.veltabex.flowercity.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.loopeer.shadow.ShadowView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.AllShopActivity;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.CGZTBActivity;
import com.veltabex.flowercity.activity.GYActivity;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.HMBJDetailActivity;
import com.veltabex.flowercity.activity.HMJActivity;
import com.veltabex.flowercity.activity.HMJSActivity;
import com.veltabex.flowercity.activity.HMJSSearchActivity;
import com.veltabex.flowercity.activity.HMXGListActivity;
import com.veltabex.flowercity.activity.MPZXActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.NewsActivity;
import com.veltabex.flowercity.activity.OpenShopActivity;
import com.veltabex.flowercity.activity.QGActivity;
import com.veltabex.flowercity.activity.ShopActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.FloatButtonModel;
import com.veltabex.flowercity.model.IndexBiddingModel;
import com.veltabex.flowercity.model.IndexIconModel;
import com.veltabex.flowercity.model.IndexModel;
import com.veltabex.flowercity.model.LocationModel;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.response.IndexResponse;
import com.veltabex.flowercity.utils.AddressUtils;
import com.veltabex.flowercity.utils.ChatUtils;
import com.veltabex.flowercity.utils.ClickUtils;
import com.veltabex.flowercity.utils.EventTrackUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.perimission.DefaultRationale;
import com.veltabex.flowercity.utils.perimission.PermissionSetting;
import com.veltabex.flowercity.view.MySwipeRefreshLayout;
import com.veltabex.flowercity.widget.CarouselTitleView;
import com.veltabex.flowercity.widget.IndexTabLayout;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment implements AddressUtils.OnAddressListener, SwipeRefreshLayout.OnRefreshListener, IndexTabLayout.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_top_news)
    TextView tvTopNews;
    @BindView(R.id.ll_index_head)
    LinearLayout llIndexHead;
    @BindView(R.id.banner_view)
    CarouselTitleView bannerView;
    @BindView(R.id.iv_gydt)
    ImageView ivGydt;
    @BindView(R.id.rl_qgdt)
    RelativeLayout rlQgdt;
    @BindView(R.id.iv_qgdt)
    ImageView ivQgdt;
    @BindView(R.id.rl_gydt)
    RelativeLayout rlGydt;
    @BindView(R.id.ll_gyqg)
    LinearLayout llGyqg;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rl_index_head)
    CollapsingToolbarLayout rlIndexHead;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    IndexTabLayout tabLayout;
    @BindView(R.id.refresh_view)
    MySwipeRefreshLayout refreshView;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.iv_img_ad)
    ImageView ivImgAd;
    @BindView(R.id.cd_enter)
    ShadowView cdEnter;
    @BindView(R.id.iv_ad_img)
    ImageView ivAdImg;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_server)
    TextView tvServer;

    /**
     * Child pages, matched by index to listTitle; the pager, the tab clicks and the refresh calls
     * all index into this list.
     */
    private List<BaseFragment> fragmentList;
    private List<String> listTitle;
    private int titleHeight;
    private AddressUtils addressUtils;
    private DefaultRationale mRationale;
    private PermissionSetting mSetting;
    /**
     * Last home payload; null until the first request succeeds, so the tile handlers in onClick
     * return early before then.
     */
    private IndexModel indexModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView() {
        // When MainActivity reports a status bar, the toolbar is given exactly that height, so it
        // acts as a spacer behind the status bar.
        if (MainActivity.statusBar){
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = MainActivity.statusBarHeight;
            toolbar.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams params = llGyqg.getLayoutParams();
        // Each promo tile takes half of the width left after 24dp of margins, at an 85:176 aspect.
        // Example: 1080px wide at density 3 gives (1080 - 72) / 2 / 176 * 85 = 243px.
        params.height = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 24f)) / 2.0f / 176.0f * 85);
        llGyqg.setLayoutParams(params);
        ViewGroup.LayoutParams adPar = ivImgAd.getLayoutParams();
        // Ad strip keeps a 70:375 ratio of the width minus 20dp; with 1080px and density 3, (1080
        // - 60) / 375 * 70 = 190px.
        adPar.height = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 20f)) / 375.0f * 70);
        ivImgAd.setLayoutParams(adPar);
        // Corner radius goes in a keyed tag, so the plain tag stays free for the click models set
        // later.
        ivGydt.setTag(R.id.img_radius, 5);
        ivQgdt.setTag(R.id.img_radius, 5);
        listTitle = new ArrayList<>(2);
        fragmentList = new ArrayList<>(2);
        listTitle.add("综合");
        listTitle.add("热销");
        listTitle.add("好店");
        listTitle.add("同城");
        // Page order fixes the tab order: three goods lists with index types 1, 2 and 3 sit at
        // positions 0, 1 and 3, and the shop list sits at position 2.
        fragmentList.add(new IndexGoodsFragment().setIndexType(1));
        fragmentList.add(new IndexGoodsFragment().setIndexType(2));
        fragmentList.add(new IndexShopListFragment());
        fragmentList.add(new IndexGoodsFragment().setIndexType(3));
        // Child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from listTitle by position; with no titles the adapter falls back to
                // its default title.
                if (listTitle != null && listTitle.size() > 0)
                    return listTitle.get(position);
                return super.getPageTitle(position);
            }
        });
        // Linking the tab layout after the adapter is set lets it read the four page titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {
        // Toolbar fades in as the header collapses: offset 0 gives alpha 0, a full collapse gives
        // alpha 1.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            float alpha = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
            // Pull-to-refresh works only while the header is fully expanded, so it does not fight
            // the header's own scroll.
            refreshView.setEnabled(alpha <= 0);
            toolbar.setAlpha(alpha);
        });
        refreshView.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Location is requested before the first fetch; that fetch uses whatever coordinates App
        // already holds, and onAddressSuccess fetches again once a fix arrives.
        loadAddress();
        getData();
    }

    private void getData() {
        // Sends the token and current coordinates to the index endpoint; success and failure both
        // stop the refresh spinner.
        new HttpRequest<IndexResponse>()
                .with(getActivity())
                .setApiCode("Index/index")
                .addParam("token", App.getToken())
                .addParam("lng", App.getLng())
                .addParam("lat", App.getLat())
                .setListener(new HttpRequest.OnNetworkListener<IndexResponse>() {
                    @Override
                    public void onSuccess(IndexResponse response) {
                        refreshView.setRefreshing(false);
                        indexModel = response.getModel();
                        bannerView.setBannerModel(indexModel.getBanner());
                        // Each promo tile keeps its layout image unless the payload has a
                        // non-empty icon URL for it.
                        if (indexModel.getSupply() != null && !TextUtils.isEmpty(indexModel.getSupply().getIcon_image()))
                            HCUtils.loadWebImg(mContext, ivGydt, indexModel.getSupply().getIcon_image());
                        if (indexModel.getPurchase() != null && !TextUtils.isEmpty(indexModel.getPurchase().getIcon_image()))
                            HCUtils.loadWebImg(mContext, ivQgdt, indexModel.getPurchase().getIcon_image());
                        // Ad strip is hidden first and shown again only when bidding data exists,
                        // so a later response without bidding clears it.
                        ivImgAd.setVisibility(View.GONE);
                        setTypeView(indexModel.getIcon());
                        if (indexModel.getBidding() != null && indexModel.getBidding().size() > 0) {
                            ivImgAd.setVisibility(View.VISIBLE);
                            // Only the first bidding entry is shown; its target is not read, since
                            // tapping the strip always opens the same screen.
                            IndexBiddingModel indexBiddingModel = indexModel.getBidding().get(0);
                            HCUtils.loadWebImg(mContext, ivImgAd, indexBiddingModel.getRecom_image());
                        }
                        // Floating button appears only when is_show equals 1; its model goes into
                        // the plain tag so onClick can find the jump target.
                        if (indexModel.getFloat_button() != null && indexModel.getFloat_button().getIs_show() == 1) {
                            FloatButtonModel floatButtonModel = indexModel.getFloat_button();
                            ivAdImg.setVisibility(View.VISIBLE);
                            ivAdImg.setTag(floatButtonModel);
                            HCUtils.loadWebImg(mContext, ivAdImg, floatButtonModel.getImage());
                        } else {
                            ivAdImg.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String message, IndexResponse response) {
                        refreshView.setRefreshing(false);
                        // Failure handling is passed to HCUtils along with the response, which may
                        // carry the server's message.
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new IndexResponse());
    }

    // Lays out the icons three per row, inflating a new row for every third icon.
    private void setTypeView(List<IndexIconModel> list) {
        // Row height is a third of the width left after 28dp of margins, at a 65:116 aspect.
        // Example: 1080px at density 3 gives (1080 - 84) / 3 / 116 * 65 = 186px.
        int h = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 28f)) / 3.0f / 116.0f * 65);
        // Old rows are cleared before the empty check, so an empty or null list leaves no icons
        // behind.
        llType.removeAllViews();
        if (list == null || list.size() == 0) return;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < list.size(); i++) {
            IndexIconModel indexIconModel = list.get(i);
            // Slot in the current row; a new row is inflated whenever the slot returns to 0.
            // Example: five icons fill slots 0-1-2 of row one and slots 0-1 of row two.
            int index = i % 3;
            if (index == 0) {
                view = inflater.inflate(R.layout.layout_index_type_item, llType, false);
                llType.addView(view);
                // The fixed height is applied to the layout params after addView; this still takes
                // effect because layout has not run yet.
                if (view.getLayoutParams() != null)
                    view.getLayoutParams().height = h;
            }
            // A null icon still advances the slot count, so its slot simply receives no image or
            // click listener.
            if (indexIconModel == null) continue;
            if (view != null) {
                ImageView imageView = view.findViewById(index == 0 ? R.id.iv_item_1 : index == 1 ? R.id.iv_item_2 : R.id.iv_item_3);
                imageView.setTag(R.id.img_radius, 5);
                HCUtils.loadWebImg(mContext, imageView, indexIconModel.getIcon_image());
                // Icon model in the plain tag marks this view for the icon branch at the start of
                // onClick.
                imageView.setTag(indexIconModel);
                imageView.setOnClickListener(this);
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.tv_top_news, R.id.tv_search, R.id.tv_server, R.id.rl_gydt, R.id.rl_qgdt, R.id.iv_img_ad, R.id.iv_ad_img})
    @Override
    public void onClick(View view) {
        // Every tap needs a logged-in user; if ClickUtils reports none, nothing else runs.
        if (ClickUtils.isNoLogin(mContext)) return;
        // Icon views are wired with setOnClickListener rather than by id, so they are recognised
        // by their tag type. The floating button is also an ImageView, but its tag holds a
        // FloatButtonModel, so it falls through to the switch.
        if (view instanceof ImageView && view.getTag() instanceof IndexIconModel) {
            IndexIconModel indexIconModel = (IndexIconModel) view.getTag();
            click(indexIconModel.getJump_type(), indexIconModel.getRelation_id());
            return;
        }
        switch (view.getId()) {
            case R.id.tv_top_news:
                EventTrackUtils.getInstance(mContext).add(4, 0);
                startActivity(new Intent(mContext, NewsActivity.class));
                break;
            case R.id.rl_gydt:
                // Promo tiles read their jump targets from the last response, so taps before any
                // data has loaded are ignored.
                if (indexModel == null) return;
                if (indexModel.getSupply() == null) return;
                click(indexModel.getSupply().getJump_type(), indexModel.getSupply().getRelation_id());
                break;
            case R.id.rl_qgdt:
                if (indexModel == null) return;
                if (indexModel.getPurchase() == null) return;
                click(indexModel.getPurchase().getJump_type(), indexModel.getPurchase().getRelation_id());
                break;
            case R.id.iv_img_ad:
                EventTrackUtils.getInstance(mContext).add(14, 0);
                // Same event code and screen as jump type 12 in click().
                startActivity(new Intent(mContext, CGZTBActivity.class));
                break;
            case R.id.iv_ad_img:
                if (view.getTag() instanceof FloatButtonModel) {
                    FloatButtonModel floatButtonModel = (FloatButtonModel) view.getTag();
                    click(floatButtonModel.getJump_type(), floatButtonModel.getRelation_id());
                }
                break;
            case R.id.tv_search:
                EventTrackUtils.getInstance(mContext).add(5, 0);
                HMJSSearchActivity.startActivity(mContext, 0);
                break;
            case R.id.tv_server:
                ChatUtils.starServerChat(mContext);
                break;
        }
    }

    /**
     * Turns a jump type into a screen; types with no case here do nothing. Types 7, 8 and 13 parse
     * relationId as an int, so for them it must be a numeric string, or parseInt throws.
     */
    private void click(int type, String relationId) {
        switch (type) {
            case 1:
                EventTrackUtils.getInstance(mContext).add(8, 0);
                startActivity(new Intent(mContext, GYActivity.class).putExtra("page", 1));
                break;
            case 2:
                EventTrackUtils.getInstance(mContext).add(9, 0);
                MPZXActivity.startActivity(mContext);
                break;
            case 3:
                EventTrackUtils.getInstance(mContext).add(10, 0);
                startActivity(new Intent(mContext, HMXGListActivity.class));
                break;
            case 4:
                EventTrackUtils.getInstance(mContext).add(11, 0);
                startActivity(new Intent(mContext, HMJActivity.class));
                break;
            case 5:
                EventTrackUtils.getInstance(mContext).add(12, 0);
                startActivity(new Intent(mContext, NewsActivity.class));
                break;
            case 6:
                EventTrackUtils.getInstance(mContext).add(13, 0);
                startActivity(new Intent(mContext, OpenShopActivity.class));
                break;
            case 7:
                GYDetailActivity.startActivity(mContext, Integer.parseInt(relationId));
                break;
            case 8:
                ShopActivity.startActivity(mContext, Integer.parseInt(relationId));
                break;
            case 9:
                EventTrackUtils.getInstance(mContext).add(6, 0);
                startActivity(new Intent(mContext, AllShopActivity.class));
                break;
            case 10:
                EventTrackUtils.getInstance(mContext).add(7, 0);
                startActivity(new Intent(mContext, QGActivity.class));
                break;
            case 11:
                startActivity(new Intent(mContext, HMJSActivity.class));
                break;
            case 12:
                EventTrackUtils.getInstance(mContext).add(14, 0);
                startActivity(new Intent(mContext, CGZTBActivity.class));
                break;
            case 13:
                // Opens the search screen on its second page, with a category that has only its id
                // set and blank names.
                Intent intent = new Intent(mContext, HMJSSearchActivity.class);
                intent.putExtra("page", 1);
                SelectClassModel selectClassModel = new SelectClassModel();
                selectClassModel.setCate_id(Integer.parseInt(relationId));
                selectClassModel.setCate_name("");
                selectClassModel.setShow_cate_name("");
                intent.putExtra("selectClassModel", selectClassModel);
                mContext.startActivity(intent);
                break;
            case 14:
                startActivity(new Intent(mContext, HMBJDetailActivity.class));
                break;
        }
    }

    /**
     * Permission helpers and the location helper are built once and reused on later calls. A grant
     * starts locating, with the result coming back through onAddressSuccess or onAddressFail; a
     * denial opens the settings prompt only when the permission is permanently denied.
     */
    private void loadAddress() {
        if (mRationale == null)
            mRationale = new DefaultRationale();
        if (mSetting == null)
            mSetting = new PermissionSetting(mContext);
        if (addressUtils == null)
            addressUtils = new AddressUtils(getActivity(), this);
        AndPermission.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .rationale(mRationale)
                .onGranted(granted -> {
                    addressUtils.startLocation();
                })
                .onDenied(denied -> {
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, denied)) {
                        mSetting.showSetting(denied);
                    }
                })
                .start();
    }

    @Override
    public void onAddressSuccess(LocationModel locationModel) {
        // A null location is ignored and keeps the old coordinates.
        if (locationModel != null) {
            // Coordinates are stored before getData so the new request, and child pages that read
            // App, use the fresh position.
            App.setLat(locationModel.getLat());
            App.setLng(locationModel.getLng());
            App.setCityName(locationModel.getCity());
            getData();
            if (fragmentList != null) {
                // All four pages reload here, not only the visible one, because every list may
                // depend on location.
                for (BaseFragment fragment : fragmentList) {
                    if (fragment != null)
                        fragment.refresh();
                }
            }
        }
    }

    /**
     * A failed location leaves the earlier coordinates and the data already shown unchanged.
     */
    @Override
    public void onAddressFail(LocationModel locationModel) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the header data and only the page that is currently visible; the
        // size check guards the index.
        getData();
        if (fragmentList != null && fragmentList.size() > viewPager.getCurrentItem())
            fragmentList.get(viewPager.getCurrentItem()).refresh();
    }

    @Override
    public void onItem(int position, int id) {
        // Tapping a tab reloads that page; the event code is 15 to 18 for positions 0 to 3, with
        // 15 for any other position.
        if (fragmentList != null && fragmentList.size() > position)
            fragmentList.get(position).refresh();
        EventTrackUtils.getInstance(mContext).add(position == 0 ? 15 : position == 1 ? 16 : position == 2 ? 17 : position == 3 ? 18 : 15, 0);
    }

    @Override
    public void onDoubleClick(int position) {

    }

    @Override
    public void refresh() {

    }
}
