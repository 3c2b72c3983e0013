/*
 * Shows the user's main categories as a single list and saves them back to the server. getData
 * loads my/myMainCate once, with paging and pull refresh turned off. The right title text opens
 * MyMainCateSelectActivity with the current list, and the list it returns replaces the adapter's
 * contents. Nothing reaches the server until the confirm button posts the comma-joined category
 * ids to My/saveMainCate, which closes the screen on success.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.MyMainCateAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.MainCateModel;
import com.veltabex.flowercity.response.MyCateListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyMainCateActivity extends BaseTitleActivity {
    @BindView(R.id.recycler_view)
    XRecyclerView    recyclerView;
    @BindView(R.id.tv_enter)
    TextView  tvEnter;

    private MyMainCateAdapter adapter;

    @Override protected void initTopBar() {
        initBack();
        getTitleText().setText("主营品种");
        getRightText().setText("添加");
    }

    @Override protected void initLayout() {
        setContentView(R.layout.activity_my_main_cate);
    }

    @Override protected void initView() {
        adapter = new MyMainCateAdapter(mContext, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // The whole list arrives in one response, so neither pull refresh nor load-more is
        // offered.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }

    @Override protected void initListener() {
        getRightText().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(mContext, MyMainCateSelectActivity.class);
                // The adapter's list is sent as a Serializable ArrayList. A null or empty list
                // adds no extra, so the selection screen opens without one.
                ArrayList<MainCateModel> list = (ArrayList<MainCateModel>) adapter.getList();
                if (list != null && list.size() > 0) intent.putExtra("list", list);
                // Request code 200 is matched in onActivityResult.
                startActivityForResult(intent, 200);
            }
        });
    }

    @Override protected void initData() {
        getData();
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<MyCateListResponse>().with(getActivity())
                                             .setApiCode("my/myMainCate")
                                             .addParam("token", App.getToken())
                                             .setListener(new HttpRequest.OnNetworkListener<MyCateListResponse>() {
                                                 @Override
                                                 public void onSuccess(MyCateListResponse result) {
                                                     dismissLoadingDialog();
                                                     // Page 0 and size 10 are passed only to reuse the
                                                     // paging helper; the request itself sends no page
                                                     // parameters.
                                                     HCUtils.refreshListForPage(recyclerView,
                                                                        adapter,
                                                                        result.list,
                                                                        0,
                                                                        10);
                                                 }

                                                 @Override
                                                 public void onFail(String errId,
                                                                    MyCateListResponse result) {
                                                     dismissLoadingDialog();
                                                     // The page returned by refreshFail is ignored, since
                                                     // there is only one page.
                                                     HCUtils.refreshFail(recyclerView, 0, mContext, result);
                                                 }
                                             }).start(new MyCateListResponse());
    }

    @OnClick(R.id.tv_enter) public void onClick() {
        // Disabled until either callback returns, so a repeat tap does not post twice.
        tvEnter.setEnabled(false);
        showLoadingDialog();
        String order_ids = "";
        // Joins the ids of non-null models with commas. A list holding category 4, a null entry
        // and category 12 gives "4,12"; an empty adapter sends an empty string.
        if (adapter.getItemCount() > 0) {
            for (MainCateModel model : adapter.getList()) {
                if (model == null) continue;
                order_ids += (order_ids.length() == 0 ? "" : ",");
                order_ids += model.getCate_id();
            }
        }
        new HttpRequest<DefaultResponse>().with(mContext)
                                          .setApiCode("My/saveMainCate")
                                          .addParam("token", App.getToken())
                                          .addParam("cate_ids", order_ids)
                                          .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                                              @Override
                                              public void onSuccess(DefaultResponse result) {
                                                  tvEnter.setEnabled(true);
                                                  toast(result.message);
                                                  dismissLoadingDialog();
                                                  // The screen closes only after a successful save. On
                                                  // failure it stays open with the unsaved list.
                                                  finish();
                                              }

                                              @Override
                                              public void onFail(String errId,
                                                                 DefaultResponse result) {
                                                  tvEnter.setEnabled(true);
                                                  dismissLoadingDialog();
                                                  HCUtils.loadFail(mContext, result);
                                              }
                                          }).start(new DefaultResponse());
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return carrying data changes anything. The returned list replaces the
        // shown one locally and is saved only when the confirm button is pressed.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                List<MainCateModel> list = (List<MainCateModel>) data.getSerializableExtra("list");
                adapter.setList(list);
            }
        }
    }
}
