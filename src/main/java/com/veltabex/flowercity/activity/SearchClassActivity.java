/*
 * Lets the user search categories by keyword and return one to the caller, or pass the typed text
 * to a creation screen when nothing fits. Every edit of the search box calls getData, which sends
 * the keyword to seedling/searchCate and discards a reply whose keyword no longer matches the box.
 * Row taps and the add label both end in setData. A SelectClassModel tag is returned with
 * RESULT_OK. Anything else opens SelectClassGYOLActivity, and its result under request code 200
 * comes back through setData. The keyboard is hidden on every finish.
 */
package com.veltabex.flowercity.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.SearchClassAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.SearchCateListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class SearchClassActivity extends BaseActivity implements XRecyclerView.LoadingListener, OnItemClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Created in initView, which has to run before initListener registers this activity as its
     * item click listener.
     */
    private SearchClassAdapter adapter;
    @BindView(R.id.tv_add_class)
    TextView tvAddClass;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search_class);
    }

    @Override
    protected void initView() {
        adapter = new SearchClassAdapter(mContext, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        // Results arrive in a single request, so paging is off; pull-to-refresh still reaches
        // onRefresh, which repeats the search.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label echoes the current text, so typing ab shows 添加“ab”为新品类; tapping it
                // passes a null view to OnItem.
                tvAddClass.setText("添加“" + edtContent.getText() + "”为新品类");
                // Searches on every change, including the clear button's reset to an empty box.
                getData();

            }
        });
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_add_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Fires afterTextChanged, so the list is emptied through getData's blank-key
                // branch.
                edtContent.setText("");
                break;
            case R.id.tv_add_class:
                OnItem(null,0);
                break;

        }
    }

    private void getData() {
        // Captured so onSuccess can compare it by content with the box text when the reply
        // arrives.
        final String key = edtContent.getText().toString();
        // Whitespace-only text counts as empty, so no request is made and the list is cleared with
        // the empty view hidden.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(key.trim())) {
            llEmpty.setVisibility(View.GONE);
            HCUtils.refreshListForPage(recyclerView, adapter, null, 0, 10);
            return;
        }
        new HttpRequest<SearchCateListResponse>().with(getActivity())
                .setApiCode("seedling/searchCate")
                .addParam("token", App.getToken())
                .addParam("type", 0)
                .addParam("keywords", key)
                .setListener(new HttpRequest.OnNetworkListener<SearchCateListResponse>() {
                    @Override
                    public void onSuccess(SearchCateListResponse data) {
                        // ignore responses for outdated input
                        if (!TextUtils.equals(edtContent.getText(), key)) {
                            return;
                        }
                        List<SelectClassModel> list = data.list;
                        if (list != null && list.size() > 0) {
                            // A trailing null is appended only to a non-empty list. The empty-view
                            // check reads the same list after the append, so the empty view shows
                            // only for a null or zero-length reply.
                            list.add(null);
                        }
                        HCUtils.refreshListForPage(recyclerView, adapter, list, 0, 10);
                        llEmpty.setVisibility(data.list == null || data.list.size() == 0 ? View.VISIBLE : View.GONE);


                    }

                    @Override
                    public void onFail(String msg, SearchCateListResponse
                            data) {
                        HCUtils.refreshFail(recyclerView, 0, mContext, data);
                    }
                }).start(new SearchCateListResponse());
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void OnItem(View view, int position) {
        // Only a view tagged with a SelectClassModel picks an existing category. A null view, as
        // from the add label, or any other tag falls through to the create path with the typed
        // text.
        setData(view != null &&  view.getTag() != null && view.getTag() instanceof SelectClassModel
                ? (SelectClassModel) view.getTag()
                : null);
    }

    private void setData(SelectClassModel model) {
        if (model == null ) {
            // There is nothing to create from an empty box, so the add path does nothing then.
            if (TextUtils.isEmpty(edtContent.getText())) {
                return;
            }
            Intent intent = new Intent(mContext, SelectClassGYOLActivity.class);
            intent.putExtra("name", edtContent.getText().toString());
            // Request code 200 is matched in onActivityResult, which returns the created model
            // through this same method.
            startActivityForResult(intent, 200);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("model", model);
        // The caller reads the chosen category back from the model extra.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less return leaves this screen open with its current search.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {

            setData((SelectClassModel) data.getSerializableExtra("model"));
        }
    }

    @Override
    public void OnLongItem(View view, int position) {

    }


    @Override
    public void finish() {
        // Runs on every exit, including after setResult, so the soft keyboard doesn't stay up over
        // the previous screen.
        CommonUtils.hideKeyboard(edtContent, this);
        super.finish();
    }
}
