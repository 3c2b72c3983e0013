/*
 * Shows a list of topics fetched from the video/topicList endpoint and returns the tapped one to
 * the caller as the "topic" extra with RESULT_OK. Loading starts in initData through the list's
 * refresh. The onRefresh callback runs getData, and HCUtils fills the list from the response or
 * handles the failure. Paging is switched off, so onLoadMore has no work. initListener uses the
 * adapter built in initView, so initView has to run first.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.SelectTopicAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.SelectTopicResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SelectTopicActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener, OnItemClickListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Created in initView together with the list view. The network callbacks fill it, and OnItem
     * reads the chosen topic from it.
     */
    private SelectTopicAdapter adapter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("添加话题");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_topic);
    }

    @Override
    protected void initView() {
        adapter = new SelectTopicAdapter(mContext, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        // Goes through the list's refresh rather than calling getData, so the first load takes the
        // same path as a pull-to-refresh, ending in onRefresh and getData.
        recyclerView.refresh();
    }

    private void getData() {
        new HttpRequest<SelectTopicResponse>().with(getActivity())
                .setApiCode("video/topicList")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<SelectTopicResponse>() {
                    @Override
                    public void onSuccess(SelectTopicResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, 0, 10);
                    }

                    @Override
                    public void onFail(String code, SelectTopicResponse response) {
                        // HCUtils ends the refresh and reports the failed response; what happens
                        // to rows already shown is left to that helper.
                        HCUtils.refreshFail(recyclerView, 0, mContext, response);
                    }
                })
                .start(new SelectTopicResponse());
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void OnItem(View view, int position) {
        // A null item at the tapped position ends the tap without closing, so the caller never
        // receives a null topic.
        if (adapter.getItem(position) == null) return;
        Intent intent = new Intent();
        intent.putExtra("topic", adapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void OnLongItem(View view, int position) {

    }
}
