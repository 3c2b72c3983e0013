/*
 * Shows a paged bidding list filtered by type, province and status, with drop-down panels for
 * choosing province and status. Each refresh or load-more calls getData, which sends the current
 * filters. A first-page reply to a request with no province also rebuilds the province grid from
 * the reply's statistics. Picking a province or status changes province_id or status at once, but
 * the list reloads only when a panel is closed and one of them differs from the values saved when
 * it opened. The type comes from setType and is sent unchanged with every request.
 */
package com.veltabex.flowercity.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.WTCGLXDActivity;
import com.veltabex.flowercity.adapter.CGZTBAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.StatisModel;
import com.veltabex.flowercity.response.BiddingListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CGZTBFragment extends BaseFragment implements XRecyclerView.LoadingListener{


    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_select_location)
    LinearLayout llSelectLocation;
    @BindView(R.id.tv_state_1)
    TextView tvState1;
    @BindView(R.id.tv_state_2)
    TextView tvState2;
    @BindView(R.id.tv_state_3)
    TextView tvState3;
    @BindView(R.id.tv_state_4)
    TextView tvState4;
    @BindView(R.id.ll_select_state)
    LinearLayout llSelectState;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_wtcg)
    ImageView ivWtcg;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    /**
     * Zero-based page index, reset to 0 on refresh and increased on each load-more.
     */
    private int page;

    private CGZTBAdapter adapter;

    private int type;

    /**
     * Index 0 to 3 of the chosen status button; 0 is sent as no status at all.
     */
    private int status = 0;

    /**
     * Status and province saved when a panel opens and compared on close to decide whether to
     * reload.
     */
    private int cacheState = 0;
    private int province_id = 0;
    private int cacheProvinceId = 0;

    private LayoutInflater mInflater;

    /**
     * Clickable province cells of the current grid in reply order; padding cells are not included.
     */
    private List<TextView> viewList;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_cgztb;
    }

    @Override
    protected void initView() {
        adapter = new CGZTBAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        page ++;
        getData();
    }

    private void getData() {
        // The province is copied so the callback sees the value this request was sent with, even
        // if the selection changes before the reply arrives.
        final int provinceId = province_id;
        // Status 0 is sent as null, so the first status button requests no status filter; the
        // psize of 20 must match the 20 given to HCUtils on success.
        new HttpRequest<BiddingListResponse>()
                .with(getActivity())
                .setApiCode("bidding/getList")
                .addParam("token", App.getToken())
                .addParam("type", type)
                .addParam("province_id", provinceId)
                .addParam("status", status == 0 ? null : status)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<BiddingListResponse>() {
                    @Override
                    public void onSuccess(BiddingListResponse object) {
                        // The grid is rebuilt only for a first-page reply to a request without a
                        // province, so paging and province-filtered results leave it alone. Page
                        // is read when the reply arrives, while provinceId is the value captured
                        // when the request was sent.
                        if (CGZTBFragment.this.page == 0 && provinceId == 0) {
                            setLocationView(object.model == null ? null : object.model.getStatis_list());
                        }
                        // A missing model passes a null list to the helper.
                        HCUtils.refreshListForPage(recyclerView, adapter,
                                object.model != null ? object.model.getBidding() : null,page, 20);
                    }

                    @Override
                    public void onFail(String code, BiddingListResponse object) {
                        // The returned value replaces page, so the helper decides the counter
                        // after a failure.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, object);
                    }
                }).start(new BiddingListResponse());
    }

    private void setLocationView(List<StatisModel> list) {
        // Old rows are removed first, so a null or empty list leaves the grid blank.
        llAddress.removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }

        LinearLayout linearLayout = null;
        if (viewList != null) {
            viewList.clear();
        }
        // A new list replaces the old one; null entries are skipped, so it can end up shorter than
        // the input.
        viewList = new ArrayList<>(list.size());
        for (StatisModel statisModel : list) {
            if (statisModel == null) {
                continue;
            }
            // Cells go three to a horizontal row: a new row starts with the first cell and after
            // every third one.
            if (linearLayout == null || linearLayout.getChildCount() >= 3) {
                linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                llAddress.addView(linearLayout);
            }

            TextView textView = (TextView) mInflater.inflate(R.layout.layout_cgztb_address_view_item, linearLayout, false);
            linearLayout.addView(textView);
            viewList.add(textView);
            textView.setTag(statisModel);
            // The label is the name followed by the count in brackets, so a name with count 12
            // reads name(12).
            textView.setText(statisModel.getName() + "(" + statisModel.getNum() + ")");
            // Taps come back to onClick and are handled by its tv_cgztb_address case.
            textView.setOnClickListener(this);
        }
        // The last row is padded to three cells so the columns line up. For example, seven
        // provinces give rows of 3, 3 and 1, and the last row gets 2 untagged fillers with no
        // click listener.
        if (linearLayout != null && linearLayout.getChildCount() < 3) {
            int count = 3 - linearLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                TextView textView = (TextView) mInflater.inflate(R.layout.layout_cgztb_address_view_item, linearLayout, false);
                linearLayout.addView(textView);
            }
        }
        // Selecting the first cell sets province_id from its model, which in turn decides whether
        // the next first-page load rebuilds this grid.
        if (viewList.size() > 0) {
            selectView(viewList.get(0));
        }
    }

    @OnClick({R.id.iv_wtcg, R.id.ll_location, R.id.ll_select_state, R.id.tv_state_1, R.id.tv_state_2, R.id.tv_state_3, R.id.tv_state_4, R.id.ll_type
            , R.id.ll_state, R.id.tv_enter, R.id.ll_select_location})
    @Override
    public void onClick(View v) {
        // ll_select_location and ll_select_state have no case, so taps on those panels do nothing
        // here.
        switch (v.getId()) {
            case R.id.iv_wtcg:
                startActivity(new Intent(mContext, WTCGLXDActivity.class));
                break;
            case R.id.ll_location://点击位置
                // The province and status are remembered when the panel opens, for the change
                // check on confirm.
                cacheProvinceId = province_id;
                cacheState = status;
                llSelectLocation.setVisibility(View.VISIBLE);
                llSelectState.setVisibility(View.GONE);
                llType.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_state://点击状态
                // The status and province are remembered when the panel opens, for the change
                // check on confirm.
                cacheState = status;
                cacheProvinceId = province_id;
                llSelectState.setVisibility(View.VISIBLE);
                llSelectLocation.setVisibility(View.GONE);
                llType.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_type:
            case R.id.tv_enter:
                // Tapping the overlay or the confirm button closes both panels. The list reloads
                // only if status or province changed since the panel opened: a cached status of 0
                // that is now 2 triggers a refresh, while re-picking the same values does not.
                if (cacheState != status || cacheProvinceId != province_id) {
                    recyclerView.refresh();
                }
                llType.setVisibility(View.GONE);
                llSelectLocation.setVisibility(View.GONE);
                llSelectState.setVisibility(View.GONE);
                break;

            case R.id.tv_cgztb_address://切换选中的地址
                // Address cells built in setLocationView are routed here.
                selectView(v);
                break;

            case R.id.tv_state_1:
            case R.id.tv_state_2:
            case R.id.tv_state_3:
            case R.id.tv_state_4:
                // All four status buttons share one handler that sets status immediately; the
                // reload waits until the panel closes.
                selectStateView((TextView) v);
                break;
        }

    }

    private void selectStateView(TextView v) {
        // The index follows button order, tvState1 giving 0 through tvState4 giving 3, and 0 is
        // sent without a status filter; any other view leaves the index at 0.
        int index = 0;
        if (v == tvState1) {
            index = 0;
        } else if (v == tvState2) {
            index = 1;
        } else if (v == tvState3) {
            index = 2;
        } else if (v == tvState4) {
            index = 3;
        }
        status = index;
        // Only the pressed button gets white text and the bg_24 background; the other three revert
        // to the normal colour and bg_23.
        tvState1.setTextColor(mContext.getResources().getColor(v == tvState1 ? R.color.white : R.color.main_text_color));
        tvState1.setBackgroundResource(v == tvState1 ? R.drawable.bg_24 : R.drawable.bg_23);
        tvState2.setTextColor(mContext.getResources().getColor(v == tvState2 ? R.color.white : R.color.main_text_color));
        tvState2.setBackgroundResource(v == tvState2 ? R.drawable.bg_24 : R.drawable.bg_23);
        tvState3.setTextColor(mContext.getResources().getColor(v == tvState3 ? R.color.white : R.color.main_text_color));
        tvState3.setBackgroundResource(v == tvState3 ? R.drawable.bg_24 : R.drawable.bg_23);
        tvState4.setTextColor(mContext.getResources().getColor(v == tvState4 ? R.color.white : R.color.main_text_color));
        tvState4.setBackgroundResource(v == tvState4 ? R.drawable.bg_24 : R.drawable.bg_23);
        // The header copies the pressed button's label.
        tvState.setText(v.getText());
    }

    private void selectView(View v) {
        // Views without a StatisModel tag, such as the padding cells, are ignored.
        if (!(v instanceof TextView) || !(v.getTag() instanceof StatisModel)) {
            return;
        }
        TextView textView = (TextView) v;
        if (viewList == null || viewList.size() == 0) {
            return;
        }
        // Highlights only the tapped cell and clears the rest.
        for (TextView tv : viewList) {
            tv.setTextColor(mContext.getResources().getColor(tv == textView ? R.color.white : R.color.main_text_color));
            tv.setBackgroundResource(tv == textView ? R.drawable.bg_24 : R.drawable.bg_23);
        }
        StatisModel statisModel = (StatisModel) textView.getTag();
        // province_id takes the tapped model's id and keeps its old value if the tag is null.
        if (statisModel != null) {
            province_id = statisModel.getId();
        }
        // An id of 0 shows the fixed label 全国 instead of the model's name.
        setText(tvLocation, province_id == 0 ? "全国" : statisModel.getName());
    }

    /**
     * Returns this for chaining; every later request reads the type, and the fragment never
     * changes it.
     */
    public CGZTBFragment setType(int type) {
        this.type = type;
        return this;
    }
}
