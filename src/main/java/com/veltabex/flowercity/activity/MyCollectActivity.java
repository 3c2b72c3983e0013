/*
 * Lists the user's collected shops page by page and lets them remove several at once. Pull to
 * refresh resets the page to 0 and load-more increments it. Both go through getData, which asks
 * my/collectList for 20 shops at the user's coordinates and hands the result and page to HCUtils
 * to update the adapter. The right title text toggles an edit bar and the adapter's selection
 * mode. The remove button collects the selected shops, posts their ids to my/multiCancelCollect,
 * and deletes them from the adapter on success.
 */
package com.veltabex.flowercity.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.ShopAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.ShopModel;
import com.veltabex.flowercity.response.MyCollectListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class MyCollectActivity extends BaseTitleActivity implements XRecyclerView.LoadingListener {
  @BindView(R.id.recycler_view)
  XRecyclerView recyclerView;
  @BindView(R.id.tv_remove)
  TextView      tvRemove;
  @BindView(R.id.tv_cancel)
  TextView      tvCancel;
  @BindView(R.id.ll_edt)
  LinearLayout  llEdt;

  /**
   * Zero-based page index sent as p. It is changed only by onRefresh, onLoadMore and the failure
   * callback of getData.
   */
  private int         page;
  private ShopAdapter adapter;

  @Override
  protected void initTopBar() {
    initBack();
    getTitleText().setText("我的收藏");
    getRightText().setText("管理");
  }

  @Override
  protected void initLayout() {
    setContentView(R.layout.activity_my_collect);
  }

  @Override
  protected void initView() {
    adapter = new ShopAdapter(mContext, recyclerView);
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void initListener() {
    // The title's right text uses this activity's onClick, the same method the remove and cancel
    // buttons reach.
    getRightText().setOnClickListener(this);
    recyclerView.setLoadingListener(this);
  }

  @Override
  protected void initData() {
    // Starts loading through the list's refresh instead of calling getData directly.
    recyclerView.refresh();
  }
  @Override
  @OnClick({R.id.tv_remove, R.id.tv_cancel})
  public void onClick(View view) {
    // The base class handles its own views first; the branches below handle the rest.
    super.onClick(view);
    if (view == getRightText()) {
      // Toggles the edit bar, then tells the adapter whether selection mode is on by reading the
      // new visibility.
      llEdt.setVisibility(llEdt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
      adapter.setShowEdt(llEdt.getVisibility() == View.VISIBLE);
    } else {
      switch (view.getId()) {
        case R.id.tv_remove:
          // Disabled while the removal runs, so repeat taps do not send duplicate requests. Every
          // exit path below enables it again, including both network callbacks.
          tvRemove.setEnabled(false);
          if (adapter == null) {
            tvRemove.setEnabled(true);
            return;
          }
          final List<ShopModel> list = adapter.getAllSelect();
          // With nothing selected, a prompt is shown and no request is sent.
          if (list == null || list.size() == 0) {
            toast("请选择");
            tvRemove.setEnabled(true);
            return;
          }

          remove(list);
          break;
        case R.id.tv_cancel:
          llEdt.setVisibility(View.GONE);
          // The bar was just hidden, so this always turns selection mode off.
          adapter.setShowEdt(llEdt.getVisibility() == View.VISIBLE);
          break;
      }
    }
  }

  private void remove(final List<ShopModel> list) {
    showLoadingDialog();
    // Joins the shop ids with commas and no trailing separator, so shops 3, 7 and 9 give "3,7,9".
    String shopIds = "";
    for (ShopModel model : list) {
      shopIds += (shopIds.length() > 0 ? "," : "");
      shopIds += model.getShop_id();
    }
    new HttpRequest<DefaultResponse>().with(getActivity())
                                      .setApiCode("my/multiCancelCollect")
                                      .addParam("token", App.getToken())
                                      .addParam("shop_ids", shopIds)
                                      .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                                        @Override
                                        public void onSuccess(DefaultResponse result) {
                                          toast(result.message);
                                          // Removes the same shops from the adapter instead of
                                          // fetching the list again.
                                          adapter.delete(list);
                                          dismissLoadingDialog();
                                          tvRemove.setEnabled(true);
                                        }

                                        @Override
                                        public void onFail(String errId,
                                                           DefaultResponse result) {
                                          dismissLoadingDialog();
                                          HCUtils.loadFail(mContext, result);
                                          tvRemove.setEnabled(true);
                                        }
                                      }).start(new DefaultResponse());
  }

  @Override public void onRefresh() {
    page = 0;
    getData();
  }

  @Override public void onLoadMore() {
    page++;
    getData();
  }

  private void getData() {
    // The page size 20 sent here is also passed to refreshListForPage with the page, so the two
    // values should change together.
    new HttpRequest<MyCollectListResponse>().with(getActivity())
                                            .setApiCode("my/collectList")
                                            .addParam("token", App.getToken())
                                            .addParam("lng", App.getLng())
                                            .addParam("lat", App.getLat())
                                            .addParam("p", page)
                                            .addParam("psize", 20)
                                            .setListener(new HttpRequest.OnNetworkListener<MyCollectListResponse>() {
                                              @Override
                                              public void onSuccess(MyCollectListResponse result) {
                                                HCUtils.refreshListForPage(recyclerView,
                                                                   adapter,
                                                                   result.getShop(),
                                                                   page,
                                                                   20);
                                              }

                                              @Override
                                              public void onFail(String errId,
                                                                 MyCollectListResponse result) {
                                                // On failure, page takes the value
                                                // HCUtils.refreshFail returns, so the helper decides
                                                // whether the increment from onLoadMore stands.
                                                page = HCUtils.refreshFail(recyclerView,
                                                                   page,
                                                                   mContext,
                                                                   result);
                                              }
                                            }).start(new MyCollectListResponse());
  }
}
