/*
 * Lists categories from seedling/getZcCateList. Tapping one opens EdtZCNameActivity with that
 * category's cate_id under request code 200. When that screen returns RESULT_OK with data, its
 * "model" extra is copied into a new result and this screen finishes. That hands the model back to
 * SelectZCClassActivity's add-new flow. Rows can only be chosen once getData has filled the
 * adapter.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.ZCTypeAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.ZcCateListResponse;
import com.veltabex.flowercity.utils.HCUtils;

public class SelectZCTypeActivity extends BaseTitleActivity implements OnItemClickListener {
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    private ZCTypeAdapter typeAdapter;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("选择资材所属分类");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_zc_type);
    }

    @Override
    protected void initView() {
        typeAdapter = new ZCTypeAdapter(mContext);
        rvType.setLayoutManager(new LinearLayoutManager(mContext));
        rvType.setAdapter(typeAdapter);
    }

    @Override
    protected void initListener() {
        typeAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void OnItem(View view, int position) {
        // Only taps on the tv_type_name view count; taps reported for other views do nothing.
        if (view.getId() == R.id.tv_type_name) {
            // Returns before getItem when the position is not below the adapter's count.
            if (typeAdapter == null || typeAdapter.getItemCount() <= position) return;
            typeAdapter.selectPosition(position);
            SelectClassModel model = typeAdapter.getItem(position);
            Intent intent = new Intent(mContext, EdtZCNameActivity.class);
            intent.putExtra("cate_id", model.getCate_id());
            startActivityForResult(intent, 200);

        }
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        switch (requestCode) {
            case 200:
                // The model is forwarded even if the extra is missing, in which case the result
                // carries a null "model". SelectZCClassActivity's back then ignores it.
                SelectClassModel model = (SelectClassModel) data.getSerializableExtra("model");
                Intent intent = new Intent();
                intent.putExtra("model", model);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<ZcCateListResponse>().with(getActivity())
                .setApiCode("seedling/getZcCateList")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<ZcCateListResponse>() {
                    @Override
                    public void onSuccess(ZcCateListResponse response) {
                        // Unlike in the class picker, no row is preselected here; nothing happens
                        // until the user taps one.
                        typeAdapter.setList(response.list);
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


}
