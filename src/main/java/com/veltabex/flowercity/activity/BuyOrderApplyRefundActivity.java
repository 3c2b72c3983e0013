/*
 * Lets a buyer request a refund for one order. The launcher passes the order id, a refund ceiling
 * and whether it is a service order, and the amount field is filtered as the user types. Reasons
 * are fetched from the server in initData, loaded into a wheel picker, and the chosen one is
 * written into tvDesc. enter() checks that an accepted amount and a reason exist, then posts them
 * with the optional explanation to an endpoint picked by the service-order flag, and closes the
 * screen on success.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BuyOrderApplyRefundActivity extends BaseTitleActivity {
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    private int order_id;
    /**
     * Refund ceiling from the intent, 0 when absent; shown rounded to two places as the hint and
     * used to clamp the typed amount.
     */
    private double max;
    /**
     * Last amount text the watcher accepted; rejected edits put it back, and enter() sends it as
     * refund_price, refusing to submit while it is null or empty.
     */
    private String price;

    private boolean isServiceOrder;
    /**
     * Built on the first successful reason fetch; selectReason only shows it when both it and
     * reasonList are set.
     */
    private OptionsPickerView reasonDialog;
    private List<String> reasonList;

    /**
     * The extra keys written here must match the ones read back in initView.
     */
    public static void startActivity(Context context, int orderId, double max, boolean isServiceOrder) {
        Intent intent = new Intent(context, BuyOrderApplyRefundActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("max_price", max);
        intent.putExtra("isServiceOrder", isServiceOrder);
        context.startActivity(intent);
    }


    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("申请退款");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_buy_order_apply_refund);

    }

    @Override
    protected void initView() {
        // The current field value (false before this runs) is the default when the extra is
        // missing; order_id likewise defaults to 0.
        isServiceOrder= getIntent().getBooleanExtra("isServiceOrder", isServiceOrder);
        order_id = getIntent().getIntExtra("order_id", order_id);
        max = getIntent().getDoubleExtra("max_price", 0);
        edtPrice.setHint("上限" + DoubleUtils.round(max, 2));
    }

    @Override
    protected void initListener() {
        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each setText below re-enters this watcher with the corrected text, which then
                // passes the checks and ends in price = money; the return stops the outer call
                // from carrying on with the stale text.
                if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                    price = "";
                } else {
                    String money = edtPrice.getText().toString();
                    // A lone "." becomes "0.", which Double.parseDouble later accepts as 0.0.
                    if (money.length() == 1 && money.equals(".")) {
                        price = "0.";
                        edtPrice.setText(price);
                        edtPrice.setSelection(price.length());
                        return;
                    }
                    // Drops a leading zero before a digit, so "05" becomes "5"; "0." is left alone
                    // so decimals can still be typed.
                    if (money.length() == 2 && money.substring(0, 1).equals("0") && !money.substring(1, 2).equals(".")) {
                        price = money.substring(1, 2);
                        edtPrice.setText(price);
                        edtPrice.setSelection(price.length());
                        return;
                    }
                    if (money.contains(".")) {
                        // Counts dots by comparing lengths with and without them; "1..2" gives 2,
                        // and the text reverts to the last accepted price.
                        int num = money.length() - money.replaceAll("\\.", "").length();
                        if (num > 1) {
                            ToastUtils.getInstance(mContext).show("请输入正确的金额");
                            edtPrice.setText(price);
                            edtPrice.setSelection(price.length());
                            return;
                        } else {
                            // sub includes the dot, so a length over 3 means more than two
                            // decimals: "1.234" gives ".234" (length 4) and is rejected.
                            String sub = money.substring(money.indexOf("."));
                            if (sub.length() > 3) {
                                ToastUtils.getInstance(mContext).show("金额最多精确到小数点后两位");
                                edtPrice.setText(price);
                                edtPrice.setSelection(price.length());
                                return;
                            }
                        }
                    }
                    // Above the ceiling the field is replaced with max itself; with max 50.5,
                    // typing "60" leaves "50.5".
                    if (Double.parseDouble(money) > max) {
                        price = String.valueOf(max);
                        edtPrice.setText(price);
                        edtPrice.setSelection(price.length());
                        return;
                    }
                    price = money;
                }
            }
        });
    }


    @Override
    protected void initData() {
        getRefundDescList();

    }


    /**
     * Clicks also arrive here through the binding's listeners on tv_desc and tv_enter.
     */
    @OnClick({R.id.tv_desc, R.id.tv_enter})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default: {
                break;
            }
            case R.id.tv_desc: {
                // Both keyboards are hidden so the picker is not covered.
                CommonUtils.hideKeyboard(edtContent, BuyOrderApplyRefundActivity.this);
                CommonUtils.hideKeyboard(edtPrice, BuyOrderApplyRefundActivity.this);
                selectReason();
                break;
            }
            case R.id.tv_enter: {
                enter();
                break;
            }
        }
    }


    private void enter() {
        // The button stays disabled during submission to block duplicate requests; each early
        // return and the failure callback turn it back on, while success finishes the activity.
        tvEnter.setEnabled(false);
        if (TextUtils.isEmpty(price)) {
            toast("请输入退款金额");
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(tvDesc.getText())) {
            toast("请选择退款原因！");
            tvEnter.setEnabled(true);
            return;
        }
        showLoadingDialog();
        String desc = tvDesc.getText().toString();
        // The explanation is optional and is sent as an empty string when blank.
        String explain = TextUtils.isEmpty(edtContent.getText()) ? "" : edtContent.getText().toString();
        // The same parameters go to the service-order or buy-order refund endpoint, chosen by the
        // flag from the intent.
        new HttpRequest<DefaultResponse>().with(this)
                .setApiCode(isServiceOrder?"my/serviceOrderApplyRefund":"my_buy/buyOrderApplyRefund")
                .addParam("token", App.getToken())
                .addParam("order_id", order_id)
                .addParam("refund_price", price)
                .addParam("refund_desc", desc)
                .addParam("refund_explain", explain)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        toast(response.message);
                        finish();
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                        tvEnter.setEnabled(true);
                    }
                }).start(new DefaultResponse());
    }

    private void selectReason() {
        // If the reasons are not loaded, because the initData fetch failed, is still running or
        // returned nothing, this tap starts another fetch and the user taps again once it
        // finishes.
        if (reasonList == null || reasonDialog == null) {
            getRefundDescList();
            toast("正在获取退款原因列表");
        } else {
            CommonUtils.hideKeyboard(null, BuyOrderApplyRefundActivity.this);
            reasonDialog.show();
        }
    }

    /**
     * Called from initData and again from selectReason while no list is loaded; the loading dialog
     * stays up until either callback runs.
     */
    public void getRefundDescList(){
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(BuyOrderApplyRefundActivity.this)
                .setApiCode("common/refundReasonList")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        String data = null;
                        try {
                            // The reasons arrive as a JSON array string under "list"; if the key
                            // cannot be read, data stays null and the method returns.
                            data = response.getString("list");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if(TextUtils.isEmpty(data)){
                            return;
                        }
                        reasonList = App.getGson().fromJson(data, new TypeToken<List<String>>() {
                        }.getType());
                        // Gson can return null for JSON null. A null or empty list is dropped, so
                        // the picker never receives it and the next tap fetches again.
                        if (reasonList == null || reasonList.isEmpty()) {
                            reasonList = null;
                            return;
                        }
                        // The dialog is built only once; later fetches only replace its options
                        // through setPicker.
                        if (reasonDialog == null) {
                            reasonDialog = new OptionsPickerView.Builder(BuyOrderApplyRefundActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    // Reads the field at selection time, so it indexes the list
                                    // most recently passed to setPicker.
                                    setText(tvDesc, reasonList.get(options1));
                                }
                            }).setCancelColor(getResources().getColor(R.color.main_text_color))
                                    .setSubmitColor(getResources().getColor(R.color.main_color))
                                    .setContentTextSize(17)
                                    .setTitleText("请选择退款原因")
                                    .build();
                        }
                        reasonDialog.setPicker(reasonList);
                    }

                    @Override
                    public void onFail(String message, DefaultResponse response) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, response);
                    }
                }).start(new DefaultResponse());
    }
}
