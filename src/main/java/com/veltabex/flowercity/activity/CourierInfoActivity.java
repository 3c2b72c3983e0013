/*
 * Shows logistics entries for one order in a list view. startActivity passes both the order id and
 * the API code to call, so the caller decides which endpoint this screen queries. initData reads
 * the two extras and makes a single request that includes the login token. On success the response
 * list is handed to the adapter. On failure the list stays as it was.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.CourierInfoAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.CourierInfoModel;
import com.veltabex.flowercity.response.GoodsOrderCourierResponse;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.ArrayList;
import java.util.List;

public class CourierInfoActivity extends BaseTitleActivity {
    @BindView(R.id.list_view)
    ListView listView;

    private CourierInfoAdapter adapter;
    private List<CourierInfoModel> list;
    private int order_id;
    /**
     * This field holds the API code passed to startActivity, which is stored in the "apiUrl" extra
     * and used directly as the request's API code.
     */
    private String apiUrl;

    public static void startActivity(Context context, int orderId, String apiCode) {
        Intent intent = new Intent(context, CourierInfoActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("apiUrl", apiCode);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("物流信息");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_courier_info);
    }

    @Override
    protected void initView() {
        // The adapter starts with an empty list, so nothing is shown until the request succeeds.
        list = new ArrayList<>();
        adapter = new CourierInfoAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // order_id defaults to 0 when the extra is missing, and that value is still sent.
        order_id = getIntent().getIntExtra("order_id", 0);
        // If the extra is missing, apiUrl is null and is passed as is to setApiCode.
        apiUrl = getIntent().getStringExtra("apiUrl");
        getData();
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<GoodsOrderCourierResponse>()
                .with(this)
                .setApiCode(apiUrl)
                .addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .setListener(new HttpRequest.OnNetworkListener<GoodsOrderCourierResponse>() {
                    @Override
                    public void onSuccess(GoodsOrderCourierResponse response) {
                        dismissLoadingDialog();
                        // The dialog is dismissed before the list is handed to the adapter.
                        adapter.updateList(response.list);
                    }

                    @Override
                    public void onFail(String msg, GoodsOrderCourierResponse response) {
                        // On failure the adapter keeps its current contents.
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new GoodsOrderCourierResponse());
    }
}
