/*
 * Shows a paged wallet record list for one record type. Pull-to-refresh resets the page to 0 and
 * load-more advances it; each fetch posts the token, type, page and a fixed page size of 20 to the
 * record-list API. Results and failures go to HCUtils along with the list and adapter, and the
 * failure helper's return value becomes the current page. setType must run before initView,
 * because the adapter receives the type only once, when it is built.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.adapter.WalletInAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.WalletLogResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class WalletInFragment extends BaseFragment implements XRecyclerView.LoadingListener,OnItemClickListener{

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private WalletInAdapter adapter;

    /**
     * Zero-based page index shared by onRefresh, onLoadMore and both response callbacks.
     */
    private int page;
    /**
     * Sent with every request, while the adapter keeps the value it was given at construction.
     */
    private int type;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_in_wallet;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new WalletInAdapter(getContext(),recyclerView, type);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The first load goes through the list's refresh rather than a direct getData call;
        // onRefresh is the listener hook that resets page and fetches.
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
    private void getData(){
        new HttpRequest<WalletLogResponse>()
                .with(getActivity())
                .setApiCode("wallet/getRecordList")
                .addParam("token", App.getToken())
                .addParam("type",type)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<WalletLogResponse>() {
                    @Override
                    public void onSuccess(WalletLogResponse response) {
                        // Keep the 20 here equal to the psize parameter above, since both describe
                        // the same page.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.wallets, page, 20);
                    }

                    @Override
                    public void onFail(String s, WalletLogResponse response) {
                        // page is replaced by whatever refreshFail returns, so that helper decides
                        // which page the next load-more builds on.
                        page = HCUtils.refreshFail(recyclerView, page, getContext(), response);
                    }
                }).start(new WalletLogResponse());
    }

    public void setType(int type) {
        this.type = type;
    }
    @Override
    public void refresh() {
        // Guards against a call before the view is bound, while recyclerView is still null.
        if (recyclerView!=null){recyclerView.refresh();}
    }

    @Override
    public void OnItem(View view, int position) {
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

}
