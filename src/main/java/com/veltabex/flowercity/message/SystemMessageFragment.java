/*
 * Shows a paged list of system messages of one type, fetched from the msg/getlist endpoint.
 * setType must be called before the first load, since the type is sent with every request.
 * initData starts loading through the recycler view's refresh. The loading listener callbacks go
 * to onRefresh, which resets page to 0, and to onLoadMore, which advances it. Both call getData,
 * whose response HCUtils merges into the adapter according to the page.
 */
package com.veltabex.flowercity.message;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.SystemMessageAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.SystemMessageResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SystemMessageFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    
    /**
     * Message category sent as the type parameter; it stays 0 if setType is never called.
     */
    private int type;
    
    private SystemMessageAdapter adapter;
    /**
     * Zero-based page index sent as p, where 0 marks a fresh load.
     */
    private int page;
    
    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SystemMessageAdapter(mContext, recyclerView);
        recyclerView.setAdapter(adapter);
        
    }
    
    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }
    
    @Override
    protected void initData() {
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
        new HttpRequest<SystemMessageResponse>()
                .with(getActivity())
                .setApiCode("msg/getlist")
                .addParam("token", App.getToken())
                .addParam("p", page)
                .addParam("type", type)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<SystemMessageResponse>() {
                    @Override
                    public void onSuccess(SystemMessageResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.getList(), page, 20);
                    }
                    
                    @Override
                    public void onFail(String msg, SystemMessageResponse response) {
                        // On failure page is replaced by the value refreshFail returns, so the
                        // next load-more advances from that value.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new SystemMessageResponse());
    }
    
    /**
     * Returns this so a new fragment can be created and given its type in one expression.
     */
    public SystemMessageFragment setType(int type) {
        this.type = type;
        return this;
    }
    
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_system_message;
    }
    
    
}
