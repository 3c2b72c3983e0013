/*
 * Lets the user pick main varieties from a paged, searchable list fetched from my/myCate, marks
 * any list passed in the "list" extra as already selected, and returns the adapter's selection as
 * the activity result. initData uses the adapter that initView creates, so it depends on initView
 * having run first. Paging goes through onRefresh and onLoadMore, which set page and call getData.
 * Every edit in the search box resets page to 0 and fetches again. Replies are checked against the
 * keywords and page they were requested with.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.MyMainCateSelectAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MainCateModel;
import com.veltabex.flowercity.response.MyCateListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyMainCateSelectActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {


    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private MyMainCateSelectAdapter adapter;
    /**
     * Zero-based page index sent as "p". Load-more increments it, while refresh and every search
     * edit reset it to 0.
     */
    private int page = 0;
    /**
     * Preselected models from the caller. This stays null when the intent has no "list" extra.
     */
    private List<MainCateModel> selectList;
    /**
     * Current search keywords. Empty text is stored as null so the request tag and the comparison
     * in onSuccess use the same value.
     */
    private String content;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("主营品种");
        getRightText().setText("确定");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_main_cate_select);
    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().hasExtra("list")) {
            // Unchecked cast: the caller must put a serializable List of MainCateModel under
            // "list".
            selectList = (List<MainCateModel>) getIntent().getSerializableExtra("list");
        }
        // Receives null when no preselection was passed.
        adapter.setSelectList(selectList);
        recyclerView.refresh();
    }

    @Override
    protected void initView() {
        adapter = new MyMainCateSelectAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A changed search restarts from the first page, so results for the old keywords
                // are replaced rather than appended.
                page = 0;
                content = edtContent.getText().toString();
                content = TextUtils.isEmpty(content) ? null : content;
                getData();
            }
        });


        getRightText().setOnClickListener(view -> {
            Intent intent = new Intent();
            List<MainCateModel> selectList = adapter.getSelectList();
            if (selectList != null && selectList.size() > 0) {
                // The cast to ArrayList selects the Serializable putExtra overload and requires
                // the adapter's list to be an ArrayList. With nothing selected, the result intent
                // carries no "list" extra.
                intent.putExtra("list", (ArrayList<MainCateModel>) selectList);
            }
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void getData() {
        // Snapshot of the page at send time. For example, load-more sends page 2 and the user then
        // types, resetting page to 0. When the page-2 reply arrives, 2 != 0 and it is dropped.
        final int reqPage = page;
        new HttpRequest<MyCateListResponse>().with(getActivity())
                .setApiCode("my/myCate")
                .addParam("token", App.getToken())
                .addParam("keywords", TextUtils.isEmpty(content) ? null : content)
                .addParam("p", page)
                .addParam("psize", 20)
                .setListener(new HttpRequest.OnNetworkListener<MyCateListResponse>() {
                    @Override
                    public void onSuccess(MyCateListResponse response) {
                        // ignore responses for a search text or a page that is no longer current
                        String content = edtContent.getText().toString();
                        content = TextUtils.isEmpty(content) ? null : content;
                        if (!TextUtils.equals(content, (String) response.getTag()) || reqPage != page)
                            return;

                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, 20);
                    }

                    @Override
                    public void onFail(String msg, MyCateListResponse response) {
                        // Whatever page refreshFail returns becomes the current page for the next
                        // load.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response);
                    }
                })
                .start(new MyCateListResponse().setTag(content));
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
}
