/*
 * A two-pane picker: the left list holds categories from seedling/getZcCateList, and selecting one
 * fills the right list with that category's children. Tapping a child finishes with it as the
 * "model" extra. The add-new link opens SelectZCTypeActivity with request code 200, and a model
 * that comes back through that chain is returned the same way. Both adapters share this activity
 * as click listener, so OnItem tells them apart by the clicked view's id. If the caller passes
 * showAddNew, that flag decides whether the link is visible; otherwise the layout's own visibility
 * stands.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.ZCClassAdapter;
import com.veltabex.flowercity.adapter.ZCTypeAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.ZcCateListResponse;
import com.veltabex.flowercity.utils.HCUtils;

public class SelectZCClassActivity extends BaseTitleActivity implements OnItemClickListener {
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.tv_add_new)
    TextView tvAddNew;
    private ZCClassAdapter classAdapter;
    private ZCTypeAdapter typeAdapter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("选择资材");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_zc_class);
    }

    @OnClick(R.id.tv_add_new)
    public void onClick() {
        startActivityForResult(new Intent(mContext, SelectZCTypeActivity.class), 200);
    }

    @Override
    protected void initView() {
        typeAdapter = new ZCTypeAdapter(mContext);
        rvType.setLayoutManager(new LinearLayoutManager(mContext));
        rvType.setAdapter(typeAdapter);

        classAdapter = new ZCClassAdapter(mContext);
        rvClass.setLayoutManager(new LinearLayoutManager(mContext));
        rvClass.setAdapter(classAdapter);

        if (getIntent() != null) {
            // Visibility is only touched when the extra exists; the default of true applies only
            // if the extra is present but not a boolean.
            if (getIntent().hasExtra("showAddNew")) {
                boolean showAddNew = getIntent().getBooleanExtra("showAddNew", true);
                tvAddNew.setVisibility(showAddNew ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {
        typeAdapter.setOnItemClickListener(this);
        classAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void selectType(int position) {
        // Stops when the position is not below the adapter's count. For example, when the adapter
        // reports 0 items, selectType(0) returns and leaves the right list as it was.
        if (typeAdapter == null || typeAdapter.getItemCount() <= position) return;
        typeAdapter.selectPosition(position);
        SelectClassModel model = typeAdapter.getItem(position);
        // The right list is replaced by the chosen category's whole child list rather than
        // appended to.
        classAdapter.setList(model.getChild());
    }

    @Override
    public void OnItem(View view, int position) {
        // Type rows are recognised by the tv_type_name view. Any other view counts as a class row,
        // so its position indexes classAdapter.
        if (view.getId() == R.id.tv_type_name) {
            selectType(position);
        } else {
            back(classAdapter.getItem(position));
        }
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<ZcCateListResponse>().with(getActivity())
                .setApiCode("seedling/getZcCateList")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<ZcCateListResponse>() {
                    @Override
                    public void onSuccess(ZcCateListResponse response) {
                        typeAdapter.setList(response.list);
                        // Preselects the first category so the right list is filled as soon as the
                        // data arrives.
                        selectType(0);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String code, ZcCateListResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                })
                .start(new ZcCateListResponse());
    }

    private void back(SelectClassModel model) {
        // A null model leaves the screen open. This happens when classAdapter yields no item, or
        // when a result lacks the "model" extra.
        if (model == null) return;
        Intent intent = new Intent();
        intent.putExtra("model", model);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        switch (requestCode) {
            // Request 200 is the add-new flow. Its "model" extra is passed straight to back, which
            // ignores a null.
            case 200:
                back((SelectClassModel) data.getSerializableExtra("model"));
                break;
        }

    }
}
