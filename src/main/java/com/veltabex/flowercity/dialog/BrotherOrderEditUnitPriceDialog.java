/*
 * Dialog for changing the agreed unit price of a consignment order. show fills in the quantity,
 * unit and current price. setOtherPrice stores the order and refreshes the other-fee line. Every
 * edit of the price field recomputes the goods amount as price times quantity, and the total as
 * goods plus other fee. Confirm checks the input, dismisses, and gives the listener the price
 * rounded to two decimals; cancel dismisses and notifies the listener.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.ConsignOrderModel;
import com.veltabex.flowercity.model.interfaces.BrotherOrderEditUnitPriceListener;

/**
 * 修改代发订单的成交单价。输入单价时即时算出货款（单价 × 数量）和合计（货款 + 其他费用）。
 */
public class BrotherOrderEditUnitPriceDialog extends Dialog implements TextWatcher {

    private final Context mContext;
    private final TextView tvNum, tvUnit, tvGoodsPrice, tvOtherPrice, tvAllPrice;
    private final EditText edtPrice;
    private BrotherOrderEditUnitPriceListener listener;
    private ConsignOrderModel model;

    public BrotherOrderEditUnitPriceDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_brother_order_edit_unit_price, null),
                new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(context)[0] * .8f), ViewGroup.LayoutParams.WRAP_CONTENT));
        tvNum = findViewById(R.id.tv_num);
        tvUnit = findViewById(R.id.tv_unit);
        tvGoodsPrice = findViewById(R.id.tv_goods_price);
        tvOtherPrice = findViewById(R.id.tv_other_price);
        tvAllPrice = findViewById(R.id.tv_all_price);
        edtPrice = findViewById(R.id.edt_price);
        // The dialog itself watches the field, so afterTextChanged drives updateTotal.
        edtPrice.addTextChangedListener(this);
        findViewById(R.id.tv_dialog_negative).setOnClickListener(v -> {
            // Dismisses before notifying the listener of the cancel.
            dismiss();
            if (listener != null) listener.cancel();
        });
        findViewById(R.id.tv_dialog_positive).setOnClickListener(v -> enter());
    }

    public void setListener(BrotherOrderEditUnitPriceListener listener) {
        this.listener = listener;
    }

    /**
     * 以订单当前的成交单价打开。
     */
    public void show(boolean isBrother, ConsignOrderModel model) {
        // A null order does nothing, and the dialog stays closed.
        if (model == null) return;
        // Must come first so model is set before setText on the price field fires updateTotal.
        // Otherwise that recompute would use the previous order or return early.
        setOtherPrice(isBrother, model);
        String unitName = model.getUnit_info() == null ? null : model.getUnit_info().getUnit_name();
        // Falls back to 元 when there is no unit info or no unit name.
        tvUnit.setText(unitName == null ? "元" : unitName);
        String unitTitle = model.getUnit_info() == null ? null : model.getUnit_info().getUnit_title();
        tvNum.setText("数量：" + model.getBuy_num() + (unitTitle == null ? "" : unitTitle));
        // setText fires afterTextChanged, so the goods and total lines update for this prefilled
        // price.
        edtPrice.setText(String.valueOf(DoubleUtils.round(model.getTalk_unit_price(), 2)));
        // Puts the cursor at the end so typing appends to the prefilled price.
        edtPrice.setSelection(edtPrice.getText().length());
        show();
    }

    /**
     * 订单数据刷新后更新其他费用和合计，输入的单价保持不变。
     */
    public void setOtherPrice(boolean isBrother, ConsignOrderModel model) {
        if (model == null) return;
        // Replaces the stored order without touching the price field. Totals are then recomputed
        // with the new quantity and fee and the price already typed.
        this.model = model;
        tvOtherPrice.setText("其他费用：" + DoubleUtils.round(model.getOther_fee(), 2) + "元");
        updateTotal();
    }

    private double inputPrice() {
        String text = edtPrice.getText().toString().trim();
        // -1 marks empty or unparsable input. enter rejects it, and updateTotal treats it as 0.
        if (TextUtils.isEmpty(text)) return -1;
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void updateTotal() {
        if (model == null) return;
        // Clamped to 0, so input like "-" shows zero totals rather than negative ones. For
        // example, price 2.5 with buy_num 4 gives goods 10, and with other fee 3 the total is 13.
        double price = Math.max(inputPrice(), 0);
        double goods = DoubleUtils.mul(price, model.getBuy_num());
        tvGoodsPrice.setText("货款：" + DoubleUtils.round(goods, 2) + "元");
        tvAllPrice.setText("合计：" + DoubleUtils.round(DoubleUtils.add(goods, model.getOther_fee()), 2) + "元");
    }

    private void enter() {
        double price = inputPrice();
        // Zero, negative and unparsable prices are all refused. After the toast the dialog stays
        // open.
        if (price <= 0) {
            ToastUtils.getInstance(mContext).show("请输入正确的单价");
            return;
        }
        dismiss();
        // The listener gets the rounded value, which can differ from the typed text when it has
        // more than two decimals.
        if (listener != null) listener.enter(DoubleUtils.round(price, 2));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including the setText in show.
        updateTotal();
    }
}
