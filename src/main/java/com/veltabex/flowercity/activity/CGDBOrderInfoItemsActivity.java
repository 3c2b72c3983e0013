/*
 * Shows the item list and price summary of one purchasing-agency order. startActivity passes the
 * order id as an intent extra. initData reads it and posts the "agency/orderdetail" request with
 * the app token. On success, the order model fills the price summary and each goods entry becomes
 * one row of the table. Clicking tv_share opens a share dialog for the order. Clicking
 * tv_price_info opens the other-fee detail screen, but only once the model has arrived.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.model.CGDBOrderGoodsModel;
import com.veltabex.flowercity.model.CGDBOrderModel;
import com.veltabex.flowercity.response.CGDBOrderInfoResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;

import java.util.List;

/**
 * 采购代办清单界面
 */

public class CGDBOrderInfoItemsActivity extends BaseTitleActivity {
    /**
     * These view fields are filled by CGDBOrderInfoItemsActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.tab_layout)
    TableLayout tabLayout;
    @BindView(R.id.tv_xiaoji)
    TextView     tvXiaoji;
    @BindView(R.id.tv_all_total_price)
    TextView     tvAllTotalPrice;
    @BindView(R.id.tv_post_fee)
    TextView     tvPostFee;
    @BindView(R.id.tv_other_fee)
    TextView     tvOtherFee;
    @BindView(R.id.tv_discount)
    TextView     tvDiscount;
    @BindView(R.id.tv_commission)
    TextView     tvCommission;
    @BindView(R.id.tv_order_total)
    TextView     tvOrderTotal;
    @BindView(R.id.tv_pay_price)
    TextView     tvPayPrice;
    @BindView(R.id.tv_share)
    TextView     tvShare;
    @BindView(R.id.tv_price_info)
    TextView     tvPriceInfo;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;

    /**
     * Stays null until a request succeeds with a non-null model. onClick checks it before it opens
     * the fee detail screen.
     */
    private CGDBOrderModel  model;
    /**
     * Created the first time a non-empty goods list arrives, then reused.
     */
    private LayoutInflater  mInflater;
    /**
     * Read from the intent in initData. It is null if the activity was started without the
     * "order_id" extra, and it is then sent as is to the request and the share dialog.
     */
    private String          order_id;

    /**
     * The extra key written here must match the one initData reads.
     */
    public static void startActivity(Context context, String order_id) {
        Intent intent = new Intent(context, CGDBOrderInfoItemsActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("采购代办清单");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_cgdb_order_info_items);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The id has to be read before getData, because the request sends it.
        order_id = getIntent().getStringExtra("order_id");
        getData();
    }

    private void getData() {
        // The loading dialog shown here is dismissed in both the success and the failure callback.
        showLoadingDialog();
        new HttpRequest<CGDBOrderInfoResponse>()
                .with(getActivity())
                .setApiCode("agency/orderdetail")
                .addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .setListener(new HttpRequest.OnNetworkListener<CGDBOrderInfoResponse>() {
                    @Override
                    public void onSuccess(CGDBOrderInfoResponse response) {
                        dismissLoadingDialog();
                        // The model and the list come from the same response, and each setView
                        // returns early on null, so a response missing one still fills the other.
                        setView(response.getModel());
                        setView(response.getList());
                    }

                    @Override
                    public void onFail(String code, CGDBOrderInfoResponse response) {
                        dismissLoadingDialog();
                        // On failure no view is filled and model stays null, which keeps the
                        // price-info click inert.
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new CGDBOrderInfoResponse());
    }

    private void setView(CGDBOrderModel model) {
        if (model == null)
            return;
        this.model = model;
        llPrice.setVisibility(View.GONE);
        // Amounts are shown with a ￥ prefix. The discount instead gets a % suffix, so a discount
        // of 95 appears as "95%".
        setText(tvXiaoji, "￥" + model.getAll_total_price());

        llPrice.setVisibility(View.VISIBLE);
        setText(tvAllTotalPrice, "￥" + model.getAll_total_price());
        setText(tvPostFee, "￥" + model.getPost_fee());
        setText(tvOtherFee, "￥" + model.getOther_fee());
        setText(tvDiscount, model.getDiscount() + "%");
        setText(tvCommission, "￥" + model.getCommission());
        setText(tvOrderTotal, "￥" + model.getOrder_total());
        setText(tvPayPrice, "￥" + model.getPay_price());
    }

    /**
     * Rows are appended after whatever the table already holds, so calling this twice with the
     * same list shows every item twice.
     */
    public void setView(List<CGDBOrderGoodsModel> list) {
        if (list == null || list.size() == 0)
            return;
        if (mInflater == null)
            mInflater = LayoutInflater.from(this);
        for (int i = 0; i < list.size(); i++) {
            CGDBOrderGoodsModel model = list.get(i);
            // The row is inflated against tabLayout with attachToRoot false, so it takes the
            // table's layout params, and is then added explicitly.
            View view = mInflater.inflate(R.layout.layout_cgdb_order_info_items_item, tabLayout, false);
            tabLayout.addView(view);
            // Backgrounds alternate: rows 0, 2, 4 are white and rows 1, 3, 5 use the other color.
            view.setBackgroundColor(getResources().getColor(i % 2 == 0 ? R.color.white : R.color.text_colorf2f9fa));
            TextView tv1 = view.findViewById(R.id.tv_1); //序
            TextView tv2 = view.findViewById(R.id.tv_2); //品名
            TextView tv3 = view.findViewById(R.id.tv_3); //规格
            TextView tv4 = view.findViewById(R.id.tv_4); //数量
            TextView tv5 = view.findViewById(R.id.tv_5); //单位
            TextView tv6 = view.findViewById(R.id.tv_6); //单价
            TextView tv7 = view.findViewById(R.id.tv_7); //金额

            // Row numbers start at 1, so list index 0 is shown as "1".
            setText(tv1, String.valueOf(i + 1));
            setText(tv2, model.getCate_name());
            // Spec strings are joined with no separator, so ["A","B"] shows as "AB". A null or
            // empty spec list leaves the cell empty.
            StringBuilder zayun = new StringBuilder();
            if (model.getSimple_spec() != null && model.getSimple_spec().size() > 0)
                for (String s : model.getSimple_spec()) {
                    zayun.append(s);
                }
            setText(tv3, zayun.toString());
            setText(tv4, model.getBuy_num() + "");
            setText(tv5, model.getUnit_name());
            setText(tv6, model.getGoods_price());
            // The amount is unit price times quantity, so a price of "2.5" and buy_num 4 give 10.0
            // before PriceUtils formats it. A null price throws NullPointerException and a
            // non-numeric one throws NumberFormatException.
            setText(tv7, PriceUtils.getMultiply(Double.parseDouble(model.getGoods_price()), model.getBuy_num()));
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Both ids are wired to this method by the matching ViewBinding class, which registers a
     * debouncing listener on each.
     */
    @OnClick({R.id.tv_price_info, R.id.tv_share})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_share:
                new ShareDialog(mContext).setType(16, order_id);
                break;
            case R.id.tv_price_info:
                // the order details may not have loaded yet
                if (model != null)
                    CGDBOrderOtherPriceInfoActivity.startActivity(mContext,
                            model.getOther_fee(),
                            model.getOther_fee_content());
                break;
        }
    }
}
