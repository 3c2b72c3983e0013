/*
 * Shows a pull-to-refresh, page-by-page list of contacts fetched from the my/contactList endpoint,
 * filtered by the type value set before the fragment is shown. A refresh or load-more gesture from
 * XRecyclerView resets or advances the page counter and then calls getData. getData posts the
 * token, type, location and paging parameters and hands the returned shops to
 * HCUtils.refreshListForPage. On the first page it also reports this type's count to the hosting
 * ChatHistoryActivity so the tab label can show it.
 */
package com.veltabex.flowercity.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.ChatHistoryActivity;
import com.veltabex.flowercity.adapter.ShopAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.response.ContactListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class ChatHistoryFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private ShopAdapter adapter;
    /**
     * Zero-based page index. onRefresh resets it to 0, onLoadMore increments it before each
     * request, and a failed request replaces it with whatever HCUtils.refreshFail returns.
     */
    private int page;
    /**
     * Sent as the type filter and used to pick which count goes back to the tab. It stays 0 unless
     * setType is called.
     */
    private int type;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_chat_history;
    }

    @Override
    protected void initView() {
        adapter = new ShopAdapter(mContext,recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Starts the first load through the list's own refresh call rather than by calling getData
        // directly.
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    private void getData() {
        new HttpRequest<ContactListResponse>().with(getActivity()).setApiCode("my/contactList")
                .addParam("token",App.getToken())
                .addParam("type",type)
                .addParam("lng",App.getLng())
                .addParam("lat",App.getLat())
                .addParam("p",page)
                .addParam("psize",20)
                .setListener(new HttpRequest.OnNetworkListener<ContactListResponse>() {
                    @Override
                    public void onSuccess(ContactListResponse response) {
                        // Only the first page updates the tab count, and only when the host is a
                        // ChatHistoryActivity. Type 0 reports getType_0_num, and any other type
                        // reports getType_1_num.
                        if (page == 0 && (getActivity() instanceof ChatHistoryActivity)){
                            ((ChatHistoryActivity) getActivity()).setTabLayoutText(type, type==0?response.getType_0_num():response.getType_1_num());
                        }
                        // Passes the same size of 20 that was sent as psize, together with the
                        // current page, so the helper works with the same page size the server
                        // used.
                        HCUtils.refreshListForPage(recyclerView,adapter,response.getShop(),page,20);
                    }

                    @Override
                    public void onFail(String s, ContactListResponse response) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new ContactListResponse());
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

    /**
     * Returns this so it can be chained at creation, e.g. new ChatHistoryFragment().setType(1). It
     * must run before the first request for the filter to take effect.
     */
    public ChatHistoryFragment setType(int type) {
        this.type = type;
        return this;
    }
}
