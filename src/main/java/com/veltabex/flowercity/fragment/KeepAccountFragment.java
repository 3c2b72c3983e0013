/*
 * Shows a paged list of bookkeeping records of one type and opens their detail or creation
 * screens. type is set through setType, possibly before the views exist, so setType updates the
 * button label and the adapter only when they are present, and initView replays it once they are.
 * Tapping a row remembers its position and opens the detail screen for a result with request code
 * 200. When that screen returns OK, onActivityResult writes the returned model back into that same
 * row.
 */
package com.veltabex.flowercity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.BaseFragment;
import com.veltabex.flowercity.activity.KeepAccountDetailActivity;
import com.veltabex.flowercity.activity.KeepAccountNewActivity;
import com.veltabex.flowercity.adapter.KeepAccountAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.KeepAccountInfoModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.KeepAccountResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class KeepAccountFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_enter)
    TextView tvEnter;


    private KeepAccountAdapter adapter;
    private int page;
    /**
     * Nullable so initView can tell whether setType was called; it is also sent as the 'type'
     * request parameter and passed to the detail and creation screens.
     */
    private Integer type;
    /**
     * Row index of the last clicked item, kept between OnItem and onActivityResult because the
     * result arrives later.
     */
    private int position;

    @Override
    protected void initView() {
        adapter = new KeepAccountAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Reapplies a type that was set before binding, when tvEnter and adapter were still null.
        if(type != null)
            setType(type);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void getData() {
        new HttpRequest<KeepAccountResponse>()
                .with(getActivity())
                .setApiCode("keep_account/getlist")
                .addParam("token", App.getToken())
                .addParam("type", type)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<KeepAccountResponse>() {
                    @Override
                    public void onSuccess(KeepAccountResponse response) {
                        // The response's list field goes straight to the helper with the current
                        // page and the page size 20, which matches 'psize'.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String msg, KeepAccountResponse response) {
                        // page takes the helper's return value after a failure.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                }).start(new KeepAccountResponse());

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_keep_account;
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
     * 设置记账类型
     */
    public KeepAccountFragment setType(int type) {
        this.type = type;
        // These guards let setType run before initView; type 0 picks the first label and any other
        // value picks the second.
        if(tvEnter != null)
            tvEnter.setText(type == 0 ? "新建发货单" : "新建收货单");
        if(adapter != null)
            adapter.setType(type);
        return this;
    }

    @OnClick(R.id.tv_enter)
    public void onClick() {
        KeepAccountNewActivity.startActivity(mContext, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 200 && resultCode == Activity.RESULT_OK && data != null){//记账详情返回，更新当前列表item
            // Request code 200 matches OnItem; a missing 'model' extra leaves model null, and
            // updateItem still receives it for the remembered position.
            KeepAccountInfoModel model = null;
            if(data.hasExtra("model"))
                model = (KeepAccountInfoModel) data.getSerializableExtra("model");
            adapter.updateItem(position, model);
        }
    }

    @Override
    public void OnItem(View view, int position) {
        this.position = position;
        Intent intent = new Intent(mContext, KeepAccountDetailActivity.class);
        intent.putExtra("type", type);
        // The clicked item's account id is what the detail screen receives to identify the record.
        intent.putExtra("account_id", adapter.getItem(position).getAccount_id());
        // Code 200 links the returning result to the check in onActivityResult.
        startActivityForResult(intent, 200);
    }

    @Override
    public void OnLongItem(View view, int position) {

    }
}
