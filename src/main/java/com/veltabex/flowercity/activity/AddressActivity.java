/*
 * Lists the user's saved addresses page by page from the server and lets the user add, edit,
 * delete or mark one as default. Passing isSelect in the intent turns a row tap into a pick that
 * returns that AddressModel and closes the screen. Results from AddAddressActivity under request
 * code 210 are saved through one add-or-edit call, which the default toggle also uses. After a
 * save, the list is either patched in place or reloaded from page 0, depending on whether the
 * entry has an id and a valid position.
 */
package com.veltabex.flowercity.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.AddressAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.AddressModel;
import com.veltabex.flowercity.model.interfaces.AddressListener;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.AddressResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class AddressActivity extends BaseTitleActivity implements AddressListener, OnItemClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private AddressAdapter adapter;
    private boolean isSelect;
    /**
     * Zero-based page index sent as p. onRefresh resets it, and onLoadMore advances it before each
     * request.
     */
    private int page = 0;

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("收货地址");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_address);
    }

    @Override
    protected void initView() {
        adapter = new AddressAdapter(this, recyclerView);
        adapter.setListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Only in select mode does a row tap return a result; this relies on the adapter already
        // built in initView.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        if (isSelect) {
            adapter.setOnItemClickListener(this);
        }
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_enter).setOnClickListener(this);
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_enter:
                // Opened without a model, the form returns position -1, which sends the save down
                // the reload path.
                startActivityForResult(new Intent(this, AddAddressActivity.class), 210);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 210 && data != null) {
                AddressModel model = (AddressModel) data.getSerializableExtra("model");
                // A missing position would default to 0 here, though AddAddressActivity always
                // writes one.
                int position = data.getIntExtra("position", 0);
                showLoadingDialog();
                changeAddressModel(model, position);
            }
        }
    }

    @Override
    public void OnItem(View view, int position) {
        AddressModel model = adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("model", model);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    @Override
    public void clickTop(AddressModel model, int position) {
        showLoadingDialog();
        // The flag is flipped on the list's own object before the request, which onFail relies on
        // to flip it back.
        model.setIs_default(model.getIs_default() == 1 ? 0 : 1);
        changeAddressModel(model, position);
    }

    @Override
    public void clickDelete(AddressModel model, int position) {
        showLoadingDialog();
        // The row leaves the adapter only after the server confirms the delete.
        deleteAddressModel(model, position);
    }

    private void getData() {
        // Requests 20 rows for the current page. Rows, page and size go to HCUtils on success; on
        // failure, the page value that refreshFail returns replaces the field.
        new HttpRequest<AddressResponse>().with(this)
                .addParam("token", App.getTokenFrom(mContext))
                .addParam("p", page)
                .addParam("psize", 20)
                .setApiCode("Address/getList")
                .setListener(new HttpRequest.OnNetworkListener<AddressResponse>() {
                    @Override
                    public void onSuccess(AddressResponse data) {
                        HCUtils.refreshListForPage(recyclerView, adapter, data.getList(), page, 20);
                    }

                    @Override
                    public void onFail(String msg, AddressResponse data) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, data);
                    }
                }).start(new AddressResponse());
    }


    private void deleteAddressModel(AddressModel model, int position) {
        new HttpRequest<DefaultResponse>().with(this)
                .addParam("address_id", model.getAddress_id())
                .addParam("token", App.getTokenFrom(mContext))
                .setApiCode("Address/del")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse data) {
                        adapter.delete(position);
                        toast(data.message);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse data) {
                        toast(msg);
                        dismissLoadingDialog();
                    }
                }).start(new DefaultResponse());
    }

    private void changeAddressModel(AddressModel item, int position) {
        new HttpRequest<DefaultResponse>().with(this)
                .addParam("token", App.getTokenFrom(mContext))
                .addParam("address_id", item.getAddress_id() == 0 ? null : item.getAddress_id())
                .addParam("contact", item.getContact())
                .addParam("phone", item.getPhone())
                .addParam("province", item.getProvince())
                .addParam("city", item.getCity())
                .addParam("area", item.getArea())
                .addParam("address", item.getAddress())
                .addParam("is_default", item.getIs_default())
                .setApiCode("Address/addOrEdit")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse data) {
                        // A new entry (id 0 or position -1) or an empty list is reloaded from the
                        // server, since its id and place are not known locally. Example: toggling
                        // row 3 with id 17 patches row 3 in place.
                        if (position < 0 || item.getAddress_id() <= 0 || adapter.getItemCount() <= 0) {

                            recyclerView.refresh();
                        } else {
                            if (item.getIs_default() == 1) {
                                // When the saved entry is default, every other row flagged 1 is
                                // cleared locally, so at most one row shows as default.
                                for (AddressModel model : adapter.getList()) {
                                    if (model != null && model.getIs_default() == 1 && model.getAddress_id() != item.getAddress_id()) {
                                        model.setIs_default(0);
                                    }
                                }
                            }
                            // Puts the saved object at the position, which may be a different
                            // instance from the one the row held.
                            adapter.getList().set(position, item);
                            adapter.notifyDataSetChanged();
                        }
                        toast(data.message);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse data) {
                        // clickTop flipped the list's own model, so its flag is flipped back.
                        if (position >= 0 && position < adapter.getList().size() && adapter.getList().get(position) == item) {
                            item.setIs_default(item.getIs_default() == 1 ? 0 : 1);
                            adapter.notifyDataSetChanged();
                        }
                        toast(msg);
                        dismissLoadingDialog();
                    }
                }).start(new DefaultResponse());
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the request; if the request fails, refreshFail's return
        // value replaces it.
        page++;
        getData();
    }
}
