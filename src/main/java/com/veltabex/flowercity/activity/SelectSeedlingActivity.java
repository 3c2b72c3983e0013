/*
 * Lets the user search their own listed goods, select one and send it back to the caller. The
 * keyword box and the list's refresh and load-more callbacks all feed getData. getData asks
 * my_shop/getSupplyList for 20 items at the current page and keyword. Each reply is checked
 * against the keyword and page that are current when it arrives, so late answers to older requests
 * are discarded. Pressing the right title text returns the first selected item's category name,
 * id, image and type in the result intent.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.MySeedlingPushAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.response.MyShopSupplyListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SelectSeedlingActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    /**
     * Search keyword; it is null, never empty, so it compares equal to an empty box in onSuccess.
     */
    private String content;
    /**
     * Zero-based page index; it is reset to 0 on refresh and on every keyword change, and raised
     * by one on load-more.
     */
    private int page;
    private MySeedlingPushAdapter adapter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("选择商品");
        getRightText().setText("发送");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_seedling);
    }

    @Override
    protected void initView() {
        adapter = new MySeedlingPushAdapter(mContext, recyclerView);
        adapter.setMaxSelectSize(1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        getRightText().setOnClickListener(this);
        recyclerView.setLoadingListener(this);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke restarts from the first page with the new keyword, without
                // waiting for typing to stop.
                page = 0;
                content = edtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    content = null;
                }
                getData();
            }
        });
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

    // 获取数据
    private void getData() {
        // Snapshot of the keyword and page at request time; the keyword travels as the response
        // tag and reqPage is read in onSuccess.
        final String tag = content;
        final int reqPage = page;
        new HttpRequest<MyShopSupplyListResponse>().with(getActivity())
                .setApiCode("my_shop/getSupplyList")
                .addParam("token", App.getToken())
                .addParam("status", 1)
                .addParam("p", page)
                .addParam("keywords", content)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<MyShopSupplyListResponse>() {
                    @Override
                    public void onSuccess(MyShopSupplyListResponse response) {
                        String content = edtContent.getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            content = null;
                        }
                        // Drops stale replies. Typing "ro" then "ros" sends two requests; if the
                        // "ro" answer lands after the text became "ros", its tag differs and it is
                        // ignored. Likewise, a page-1 reply is ignored once a refresh has reset
                        // page to 0.
                        if (!TextUtils.equals(content, (String) response.getTag()) || reqPage != page) {
                            return;
                        }

                        // The page size 20 must match psize above. A reply for a page other than
                        // the current one is dropped above.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String errorCode, MyShopSupplyListResponse response) {
                        // On failure, page is replaced by the value refreshFail returns.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new MyShopSupplyListResponse().setTag(tag));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == getRightText()) {
            // Disabled while the list is scanned, and re-enabled on every exit path below.
            view.setEnabled(false);
            if (adapter == null || adapter.getItemCount() <= 0) {
                view.setEnabled(true);
                return;
            }
            // The first item with is_select equal to 1 wins; null entries and unselected ones are
            // skipped.
            for (SeedlingModel entity : adapter.getList()) {
                if (entity == null || entity.getIs_select() != 1) continue;// 过滤 未选中
                Intent intent = new Intent();
                intent.putExtra("cate_name", entity.getCate_name());
                // The id and type are sent as strings, so the receiver must read them with
                // getStringExtra.
                intent.putExtra("info_id", String.valueOf(entity.getInfo_id()));
                intent.putExtra("img", entity.getMain_img());
                intent.putExtra("type", String.valueOf(entity.getType()));
                setResult(RESULT_OK, intent);
                view.setEnabled(true);
                finish();
                return;
            }
            // Reached when items exist but none is selected.
            toast("请选择商品");
            view.setEnabled(true);
            return;
        }
    }
}
