/*
 * The fragment's type is sent with every request and is also given to ScoreInAdapter when initView
 * builds the list. Because of that, setType has to run before the views exist. The first load
 * starts with recyclerView.refresh, after which pull-refresh resets the page index and load-more
 * advances it, each calling getData. The reply's records are handed with the page index and size
 * 20 to HCUtils.refreshListForPage.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.ScoreInAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.ScoreLogResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * Paged "score/getRecordList" list filtered by type, filled from the response's records field, 20
 * rows per page.
 */
public class ScoreInFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private ScoreInAdapter adapter;
    /**
     * The adapter copy is taken in initView; later changes only affect the "type" request
     * parameter.
     */
    private int type;
    /**
     * Zero-based page index, reset by onRefresh and advanced by onLoadMore.
     */
    private int page;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_in_score;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives type here, so a type set after this point does not reach it.
        adapter = new ScoreInAdapter(getContext(), recyclerView, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The first fetch is triggered through the recycler view's refresh rather than by calling
        // getData.
        recyclerView.refresh();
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
        new HttpRequest<ScoreLogResponse>()
                .with(getActivity())
                .setApiCode("score/getRecordList")
                .addParam("token", App.getToken())
                .addParam("type", type)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<ScoreLogResponse>() {
                    @Override
                    public void onSuccess(ScoreLogResponse response) {
                        // The page index and the size of 20 are the same values sent as "p" and
                        // "psize".
                        HCUtils.refreshListForPage(recyclerView, adapter, response.records, page,20);
                    }

                    @Override
                    public void onFail(String type, ScoreLogResponse response) {
                        // On failure, the page index takes the value HCUtils.refreshFail returns.
                        page = HCUtils.refreshFail(recyclerView,page,getContext(),response);
                    }
                })
                .start(new ScoreLogResponse());
    }

    /**
     * Has no effect on an adapter that already exists.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void refresh() {
        // Does nothing before the view is bound.
        if(null != recyclerView) {
            recyclerView.refresh();
        }
    }

    /**
     * Both click callbacks are registered in initListener but are empty.
     */
    @Override
    public void OnItem(View v, int position) {

    }

    @Override
    public void OnLongItem(View v, int position) {

    }
}
