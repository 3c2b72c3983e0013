/*
 * Shows a purchase-request form for one seedling listing passed in as an intent extra, and submits
 * it to the server. initData fills the listing views from the SeedlingModel, then starts two
 * independent requests: one for the minimum online order amount shown in the hint, and one for the
 * user's default delivery address. The address can also come from AddressActivity through
 * onActivityResult, and both paths go through setAddress. enter() checks the quantity, note and
 * address before posting the order, keeping tvEnter disabled while a submission is pending. model,
 * addressModel and min_price are the state shared between these callbacks.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.AddressModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.response.DefaultAddressResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.utils.PriceUtils;

import org.json.JSONException;

public class GYNewOrderActivity extends BaseTitleActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_user_name)
    TextView tvGoodsUserName;
    @BindView(R.id.tv_goods_address)
    TextView tvGoodsAddress;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * The listing travels as a serializable extra under the key "model", which initData reads back
     * with the same key.
     */
    public static void startActivity(Context context, SeedlingModel model) {
        Intent intent = new Intent(context, GYNewOrderActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("填写购买意向");
        // The right-hand top-bar text is a plain view with no ButterKnife click binding, so
        // initListener wires it and onClick tests for it separately.
        getRightText().setText("平台集采");
        getRightText().setTextColor(getResources().getColor(R.color.text_color4A6FCC));

    }

    @Override
    protected void initListener() {
        getRightText().setOnClickListener(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_gy_new_order);
    }

    private SeedlingModel model;
    @Override
    protected void initData() {
        // initData dereferences model without a null check, so callers must supply the "model"
        // extra (startActivity does).
        model = (SeedlingModel) getIntent().getSerializableExtra("model");

        loadImg(ivImg, model.getMain_img());
        setText(tvGoodsName, model.getCate_name());
        setText(tvNum, "数量" + model.getNumber());
        setText(tvContent, model.getSpec(), "无");
        setText(tvPrice, PriceUtils.getPriceTextTwoDecimals(model.getPrice())
                + model.getUnit_name());
        setText(tvGoodsUserName, model.getNickname());
        setText(tvGoodsAddress, model.getAddress());

        // The two requests run concurrently; only the minimum-price request shows and dismisses
        // the loading dialog.
        getOnlineMinPrice();
        getDefaultAddress();
    }

    @OnClick({R.id.tv_add_address, R.id.ll_address, R.id.tv_enter})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // This test comes before the switch because the top-bar view is matched by identity, not
        // by one of the bound ids.
        if (v == getRightText()) {
            WebActivity.startActivity(mContext, "平台集采", null,
                    null, "danbaojiaoyi");
            return;
        }
        switch (v.getId()) {
            case R.id.ll_address:
            case R.id.tv_add_address:
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("isSelect", true);
                // Request code 221 is the one onActivityResult matches to read the chosen
                // AddressModel back.
                startActivityForResult(intent, 221);
                break;
            case R.id.tv_enter:
                enter();
                break;
        }
    }

    private void enter() {
        // The button is disabled first so repeated taps cannot send two orders; every early return
        // below re-enables it, and so does a failed request.
        tvEnter.setEnabled(false);
        if (TextUtils.isEmpty(edtNum.getText())) {
            toast(edtNum.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        // The field text is passed straight to Integer.parseInt.
        int num = Integer.parseInt(edtNum.getText().toString());
        if (num <= 0) {
            toast("请填写正确的需要的数量");
            tvEnter.setEnabled(true);
            return;
        }
        // Example: entering 5 when model.getNumber() is 3 passes the num > 0 test but stops here
        // with a toast that 3 remain.
        if (num > model.getNumber()) {
            toast("数量不足，剩余数量" + model.getNumber());
            tvEnter.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(edtContent.getText())) {
            toast(edtContent.getHint().toString());
            tvEnter.setEnabled(true);
            return;
        }
        if (addressModel == null) {
            toast("请添加收货地址");
            tvEnter.setEnabled(true);
            return;
        }
        // Reached only when the quantity is between 1 and the stock, the note is non-empty and an
        // address is set.
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(this)
                .addParam("token", App.getTokenFrom(mContext))
                .addParam("info_id", model.getInfo_id())
                .addParam("buy_num", num)
                .addParam("address_id", addressModel.getAddress_id())
                .addParam("memo", edtContent.getText().toString())
                .setApiCode("Seedling/submit")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // On success tvEnter is left disabled, so the same form cannot be
                        // submitted again.
                        dismissLoadingDialog();
                        showErrorDialog("订单已成功提交，\n请等待商家确认。",
                                "好的", true);
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse responseBase) {
                        toast(msg);
                        tvEnter.setEnabled(true);
                        dismissLoadingDialog();
                    }
                }).start(new DefaultResponse());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the current address unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 221) {
                addressModel = (AddressModel) data
                        .getSerializableExtra("model");
                setAddress();
            }else if (requestCode == 215) {
                finish();
            }
        }
    }

    /**
     * Switches between the "add address" prompt and the filled address block, so exactly one of
     * them is visible.
     */
    private void setAddress() {
        if (addressModel == null) {
            llAddress.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
        } else {
            llAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.GONE);
            tvName.setText(addressModel.getContact());
            tvPhone.setText(addressModel.getPhone());
            tvAddress.setText(addressModel.getLocation());
        }
    }

    /**
     * Null until the default-address response or a picked address arrives; enter() refuses to
     * submit while it is null.
     */
    private AddressModel addressModel;

    private void getDefaultAddress() {
        new HttpRequest<DefaultAddressResponse>().with(this)
                .addParam("token", App.getTokenFrom(mContext))
                .setApiCode("Address/defaultAddress")
                .setListener(new HttpRequest.OnNetworkListener<DefaultAddressResponse>() {
                    @Override
                    public void onSuccess(DefaultAddressResponse response) {
                        // An address picked before this response arrived is kept.
                        if (addressModel != null) {
                            return;
                        }
                        addressModel = response.getModel();
                        setAddress();
                    }

                    @Override
                    public void onFail(String msg, DefaultAddressResponse responseBase) {

                    }
                }).start(new DefaultAddressResponse());
    }

    /**
     * Starts at 0 and is only written when the minimum-price response parses.
     */
    private double min_price;

    private void getOnlineMinPrice() {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>().with(this)
                .addParam("token", App.getTokenFrom(mContext))
                .setApiCode("Common/getOnlineMinPrice")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        try {
                            // If the field cannot be read, min_price keeps its earlier value (0 on
                            // first load), and the hint below is still set with that value.
                            min_price = response.getDouble("min_price");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The amount is only displayed here; enter() does not compare the order
                        // against it.
                        setText(tvHint, "订单总额低于" + PriceUtils.getPriceText(min_price) + "元暂不支持在线交易");
                    }

                    @Override
                    public void onFail(String msg, DefaultResponse responseBase) {
                        dismissLoadingDialog();
                        HCUtils.loadFail(mContext, responseBase);
                    }
                }).start(new DefaultResponse());
    }
}
