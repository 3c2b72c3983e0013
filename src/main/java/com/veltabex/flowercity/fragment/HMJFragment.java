/*
 * Shows a list of expo entries fetched from Expo/index, filtered by the status value given through
 * setType. Loading more is switched off, so the list is filled by refreshes, which reset page to 0
 * and fetch. On the first page of type 0 it also passes the response's banner data to a hosting
 * HMJActivity.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.HMJActivity;
import com.veltabex.flowercity.adapter.HMJAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.ExpoIndexResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class HMJFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private HMJAdapter adapter;
    /**
     * Sent as the status parameter. Type 0 is the only type whose first page updates the host's
     * banner.
     */
    private int type;
    private int page = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hmj;
    }

    @Override
    protected void initView() {
        adapter = new HMJAdapter(mContext,recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(false);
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
        page++;
        getData();
    }

    private void getData() {
        // The request carries only the token and status. page and the page size are used locally
        // when the result is handled.
        new HttpRequest<ExpoIndexResponse>()
                .addParam("token", App.getToken())
                .addParam("status",type)
                .with(getActivity()).setApiCode("Expo/index")
                .setListener(new HttpRequest.OnNetworkListener<ExpoIndexResponse>() {
                    @Override
                    public void onSuccess(ExpoIndexResponse response) {
                        // A missing model is passed on as a null list, and 10 is the page size
                        // given to the helper here.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getModel()==null?null:response.getModel().getExpo_list(), page, 10);
                        // Only the first page of type 0, hosted in an HMJActivity, updates the
                        // banner. A null model passes null.
                        if (page == 0 && type==0 && (getActivity() instanceof HMJActivity)) {
                            ((HMJActivity)getActivity()).setBanner(response.getModel()!=null?response.getModel().getBanner():null);
                        }
                    }

                    @Override
                    public void onFail(String s, ExpoIndexResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new ExpoIndexResponse());
    }

    /**
     * Chainable, as in new HMJFragment().setType(1). It must be set before the first load.
     */
    public HMJFragment setType(int type){
        this.type = type;
        return this;
    }
}
