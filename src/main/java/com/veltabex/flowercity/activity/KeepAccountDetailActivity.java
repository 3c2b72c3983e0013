/*
 * Shows one bookkeeping record loaded from the server and lets the user delete it or open it for
 * editing. The launching intent supplies the record id and a type, and the type picks the title,
 * the counterpart-unit labels and the suffix after the delivery time. Every onResume calls
 * getData, which stores the response in model, and setView then redraws the header fields and
 * rebuilds one row per item. Tapping delete or edit sets isEdt, so onBackPressed returns RESULT_OK
 * with the record info to the caller, or a null extra once the record has been deleted.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.KeepAccountInfoModel;
import com.veltabex.flowercity.model.KeepAccountItemModel;
import com.veltabex.flowercity.model.KeepAccountModel;
import com.veltabex.flowercity.response.KeepAccountDetailResponse;
import com.veltabex.flowercity.utils.HCUtils;

public class KeepAccountDetailActivity extends BaseTitleActivity {

    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.edt_unit_name)
    TextView edtUnitName;
    @BindView(R.id.edt_contacts)
    TextView edtContacts;
    @BindView(R.id.edt_mobile)
    TextView edtMobile;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.edt_delivery_info)
    TextView edtDeliveryInfo;
    @BindView(R.id.edt_post_fee)
    TextView edtPostFee;
    @BindView(R.id.edt_other_fee)
    TextView edtOtherFee;
    @BindView(R.id.edt_other_fee_desc)
    TextView edtOtherFeeDesc;
    @BindView(R.id.edt_payment_desc)
    TextView edtPaymentDesc;
    @BindView(R.id.edt_memo)
    TextView edtMemo;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_edt)
    TextView tvEdt;
    @BindView(R.id.tv_unit_name_1)
    TextView tvUnitName1;
    @BindView(R.id.tv_unit_name_2)
    TextView tvUnitName2;
    /**
     * Created lazily by the first addItemView call and reused for every later row.
     */
    private LayoutInflater mInflater;

    /**
     * Defaults to 0 when the intent carries no "type" extra.
     */
    private int type = 0;//0:发货单, 1:收货单

    /**
     * Sent with both the detail request and the delete request; stays 0 if the intent carries no
     * "account_id" extra.
     */
    private int account_id;
    /**
     * Null until the first successful load, and reset to null after a delete; the click handlers
     * ignore taps while it is null.
     */
    private KeepAccountModel model;

    /**
     * Once true, back no longer does the default back action but finishes with a result for the
     * caller.
     */
    private boolean isEdt = false;

    /**
     * The two extras put here are the ones initTopBar reads back.
     */
    public static void startActivity(Context context, int type, int account_id) {
        Intent intent = new Intent(context, KeepAccountDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("account_id", account_id);
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar() {
        initBack();
        // The default passed to getIntExtra is the field's current value, so a missing extra
        // leaves it unchanged.
        account_id = getIntent().getIntExtra("account_id", account_id);
        type = getIntent().getIntExtra("type", type);
        getTitleText().setText(type == 0 ? "发货单详情" : "收货单详情");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_keep_account_detail);
        // Both labels name the other party: "收货单位" (receiving unit) for type 0 and "发货单位"
        // (shipping unit) for type 1.
        tvUnitName1.setText(type == 0 ? "收货单位" : "发货单位");
        tvUnitName2.setText(type == 0 ? "收货单位" : "发货单位");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means the screen shows the saved changes after the user comes
        // back from the edit screen.
        getData();
    }


    /**
     * Posts the token and account_id to "keep_account/detail". On success it keeps response.model
     * and redraws the screen. On failure it passes the response to HCUtils.loadFail. The loading
     * dialog is dismissed on both paths.
     */
    private void getData() {
        showLoadingDialog();
        new HttpRequest<>()
                .with(getActivity())
                .setApiCode("keep_account/detail")
                .addParam("token", App.getToken())
                .addParam("account_id", account_id)
                .setListener(new HttpRequest.OnNetworkListener<KeepAccountDetailResponse>() {
                    @Override
                    public void onSuccess(KeepAccountDetailResponse response) {
                        dismissLoadingDialog();
                        model = response.model;
                        setView();
                    }

                    @Override
                    public void onFail(String msg, KeepAccountDetailResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new KeepAccountDetailResponse());
    }

    private void setView() {
        if (model == null) return;
        // Old rows are cleared first; otherwise each resume would append a second copy of every
        // item row.
        llItem.removeAllViews();
        if (model.getItem() != null && model.getItem().size() > 0) {
            for (KeepAccountItemModel item : model.getItem()) {
                addItemView(item);
            }
        }
        KeepAccountInfoModel info = model.getInfo();
        // For example, type 0 shows the delivery time text followed by "发货", and type 1 shows it
        // followed by "收货".
        setText(tvDeliveryTime, info.getDelivery_time() + (type == 0 ? "发货" : "收货"));
        setText(edtUnitName, info.getUnit_name());
        setText(edtContacts, info.getContacts());
        setText(edtMobile, info.getMobile());
        setText(edtDeliveryInfo, info.getDelivery_info());
        // The post fee is rounded to two decimals, but the other fee on the next line is shown as
        // returned, without rounding.
        setText(edtPostFee, "￥" + DoubleUtils.round(info.getPost_fee(), 2));
        setText(edtOtherFee, "￥" + info.getOther_fee());
        setText(edtOtherFeeDesc, info.getOther_fee_desc(), "无");
        setText(edtPaymentDesc, info.getPayment_desc(), "无");
        setText(edtMemo, info.getMemo(), "无");
        // Rounded to two decimals like the post fee.
        setText(tvTotalFee, "合计：￥" + DoubleUtils.round(info.getTotal_fee(), 2));
    }

    /**
     * Null items produce no row. Each row is tagged with its item model.
     */
    private void addItemView(KeepAccountItemModel model) {
        if (model == null) return;
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        // Passing llItem as parent with attachToRoot false applies the container's layout params;
        // the row is added explicitly on the next lines.
        View view = mInflater.inflate(R.layout.layout_keep_account_detail_item, llItem, false);
        view.setTag(model);
        llItem.addView(view);
        TextView
                tvCateName = view.findViewById(R.id.tv_cate_name),
                tvSpecName = view.findViewById(R.id.tv_spec_name),
                tvNumber = view.findViewById(R.id.tv_number),
                tvUnitPrice = view.findViewById(R.id.tv_unit_price),
                tvSubTotal = view.findViewById(R.id.tv_sub_total);
        setText(tvCateName, model.getCate_name());
        setText(tvSpecName, model.getSpec_name());
        setText(tvNumber, String.valueOf(model.getNumber()));
        setText(tvUnitPrice, "￥" + DoubleUtils.round(model.getUnit_price(), 2));
        setText(tvSubTotal, "￥" + DoubleUtils.round(model.getSub_total(), 2));
    }

    @OnClick({R.id.tv_delete, R.id.tv_edt})
    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the delete and edit ids are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_delete:
                if (model == null) return;
                // Set before the request is sent, so the onBackPressed call that follows a
                // successful delete takes the result path.
                isEdt = true;
                delete();
                break;
            case R.id.tv_edt:
                if (model == null) return;
                // Set before the editor opens, so backing out after returning hands the reloaded
                // info to the caller.
                isEdt = true;
                KeepAccountNewActivity.startActivity(mContext, model);
                break;
        }
    }

    /**
     * Posts the token and account_id to "keep_account/del". On success it toasts the server
     * message, clears model and leaves through onBackPressed, so the caller receives a null
     * "model" extra. On failure the screen stays open.
     */
    private void delete() {
        showLoadingDialog();
        new HttpRequest<>()
                .with(getActivity())
                .setApiCode("keep_account/del")
                .addParam("token", App.getToken())
                .addParam("account_id", account_id)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        toast(response.message);
                        model = null;
                        onBackPressed();
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }


    @Override
    public void onBackPressed() {
        if (isEdt) {
            Intent intent = new Intent();
            // The caller can tell a deleted record (null extra) from an edited one (the current
            // info).
            intent.putExtra("model", model == null ? null : model.getInfo());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }




}
