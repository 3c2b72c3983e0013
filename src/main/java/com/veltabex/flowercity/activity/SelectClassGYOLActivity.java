/*
 * Loads a list of level-two supply categories from "seedling/getLevelTwoCateList" and lets the
 * user pick one as the parent of a new category, whose name arrives in the "name" intent extra.
 * Tapping the right-hand title text finds the selected entry and posts it with the name to
 * "seedling/addCate". On success the activity returns a SelectClassModel holding the server's new
 * cate_id and that name as RESULT_OK, then closes. The adapter is created in initView and is then
 * used by both the list request and the confirm handler.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.SelectClassGYPLAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.response.LevelTwoCateListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供应品类二级列表
 */
public class SelectClassGYOLActivity extends BaseTitleActivity {
    /**
     * Category name passed in by the caller; it is shown in the hint, sent as cate_name and copied
     * into the returned model.
     */
    private String name;
    private SelectClassGYPLAdapter adapter;

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("请选择供应品类");
        getRightText().setText("确定");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_class_gypl);
    }

    @Override
    protected void initView() {
        name = getIntent().getStringExtra("name");
        tvHint.setText("请为“" + name + "”选择所属分类");
        // The adapter is built here and must exist before getData's success callback fills it and
        // before onClick reads its list.
        adapter = new SelectClassGYPLAdapter(mContext, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        getRightText().setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the right title text triggers the add; other clicks fall through to the base
        // handler alone.
        if (view == getRightText()) {
            SelectClassModel selectModel = null;
            // The loop keeps the last entry flagged as selected, so if several are flagged the
            // later one wins; an empty list leaves selectModel null and the user is prompted
            // instead.
            if (adapter.getItemCount() > 0) {
                for (SelectClassModel model : adapter.getList()) {
                    if (model.isSelect()) {
                        selectModel = model;
                    }
                }
            }
            if (selectModel == null) {
                toast("请选择供应品类");
                return;
            }
            add(selectModel);
        }
    }

    /**
     * Creates the category under the chosen parent, using cModel's cate_id as pid; type 0 matches
     * the type used when loading the list.
     */
    private void add(SelectClassModel cModel) {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(this)
                .setApiCode("seedling/addCate")
                .addParam("token", App.getToken())
                .addParam("pid", cModel.getCate_id())
                .addParam("cate_name", name)
                .addParam("type", 0)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        String content = response.content;
                        JSONObject object = null;
                        // A body that is not valid JSON only prints the stack trace; object stays
                        // null and the result still goes back with id 0.
                        try {
                            object = new JSONObject(content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // cate_id falls back to 0 when it is absent or unreadable, so a body of
                        // {"cate_id":15} yields 15 and {} yields 0.
                        int id = 0;
                        if (object != null && object.has("cate_id")) {
                            id = object.optInt("cate_id", 0);
                        }

                        toast(response.message);
                        Intent intent = new Intent();
                        SelectClassModel model = new SelectClassModel();
                        model.setCate_id(id);
                        model.setCate_name(name);
                        // The caller reads the new category from the "model" extra of the
                        // RESULT_OK intent.
                        intent.putExtra("model", model);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        // On failure the screen stays open so the user can choose again and retry.
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                })
                .start(new DefaultResponse());
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<LevelTwoCateListResponse>()
                .with(getActivity())
                .setApiCode("seedling/getLevelTwoCateList")
                .addParam("token", App.getToken())
                .addParam("type", 0)
                .setListener(new HttpRequest.OnNetworkListener<LevelTwoCateListResponse>() {
                    @Override
                    public void onSuccess(LevelTwoCateListResponse response) {
                        dismissLoadingDialog();
                        // Replaces the list with the response as page 0; no load-more path exists
                        // on this screen.
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, 0, 10);
                    }

                    @Override
                    public void onFail(String msg, LevelTwoCateListResponse response) {
                        dismissLoadingDialog();
                        // Ends the list's refresh state and reports the failed response through
                        // HCUtils.
                        HCUtils.refreshFail(recyclerView, 0, mContext, response);
                    }
                })
                .start(new LevelTwoCateListResponse());
    }
}
