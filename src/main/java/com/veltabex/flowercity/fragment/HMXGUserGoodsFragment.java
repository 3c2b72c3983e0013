/*
 * Shows one service user's goods in a two-column grid that pages through the
 * "service/getGoodsList" endpoint. A list handed in through setGoods_list before the view exists
 * is stored and applied in initData. Pull-to-refresh is disabled, so load-more is the trigger that
 * fetches pages. setService_user_id must be called before loading, otherwise the id 0 is sent.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.HMXGUserGoodsAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.HMXGGoodsModel;
import com.veltabex.flowercity.response.HMXGGoodsListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class HMXGUserGoodsFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private HMXGUserGoodsAdapter adapter;
    /**
     * The most recent list handed in, kept so that initData can apply it once the adapter exists.
     */
    private List<HMXGGoodsModel> goods_list;

    /**
     * Zero-based page index; after a preset first page, the first load-more asks for page 1.
     */
    private int page = 0;
    private int service_user_id = 0;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_hmxg_user_goods;
    }

    @Override
    protected void initView() {
        adapter = new HMXGUserGoodsAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Only load-more can start a request from the list, so onRefresh runs only when called
        // directly.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (goods_list != null)
            setGoods_list(goods_list);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    public void setGoods_list(List<HMXGGoodsModel> goods_list) {
        this.goods_list = goods_list;
        // Before initView runs, the list is only stored, and initData applies it later.
        if (recyclerView == null || adapter == null) return;
        adapter.setList(goods_list);
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    public void setService_user_id(int service_user_id) {
        this.service_user_id = service_user_id;
    }

    private void getData() {
        new HttpRequest<HMXGGoodsListResponse>()
                .with(getActivity())
                .setApiCode("service/getGoodsList")
                .addParam("token", App.getToken())
                .addParam("service_user_id", service_user_id)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<HMXGGoodsListResponse>() {
                    @Override
                    public void onSuccess(HMXGGoodsListResponse response) {
                        // A null list from the server is passed on to the helper, which decides
                        // how the adapter treats it along with the page.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String msg, HMXGGoodsListResponse response) {
                        // page becomes the value the helper returns for the failed request.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new HMXGGoodsListResponse());
    }
}
