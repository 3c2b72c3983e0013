/*
 * Builds one editable bid line: three text rows from a TargetModel, a row holding a price label
 * and a PriceEditText, and a subtotal row. setModel fills the text and keeps the model. Every edit
 * of the price recomputes the subtotal from that model and the typed price, then asks the activity
 * to refresh its total when that activity hosts the view. The getters let the activity read back
 * the name, the subtotal and the offer line.
 */
package com.veltabex.flowercity.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.veltabex.flowercity.activity.CGZTBNewOrderActivity;
import com.veltabex.flowercity.model.OfferItemModel;
import com.veltabex.flowercity.model.TargetModel;
import com.veltabex.flowercity.utils.PriceUtils;

/**
 * 投标页中的一行标的：显示品种、数量和规格要求，输入单价后显示小计（单价×数量），
 * 并让所在的 CGZTBNewOrderActivity 重新计算总价。
 */
public class NewCGZTBOrderItemView extends LinearLayout {
    private final TextView tvName;
    private final TextView tvSize;
    private final TextView tvGgyq;
    private final PriceEditText edtPrice;
    private final TextView tvAllPrice;
    /**
     * Null until setModel is called; while it is null the getters fall back to "", 0 or a zero
     * target id.
     */
    private TargetModel model;

    public NewCGZTBOrderItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = CommonUtils.dip2px(context, 12);
        setPadding(padding, padding / 2, padding, padding / 2);
        tvName = addText(context, this, 15, Color.parseColor("#333333"));
        tvSize = addText(context, this, 13, Color.parseColor("#666666"));
        tvGgyq = addText(context, this, 13, Color.parseColor("#666666"));

        LinearLayout priceRow = new LinearLayout(context);
        priceRow.setOrientation(HORIZONTAL);
        addText(context, priceRow, 13, Color.parseColor("#666666")).setText("单价（元）：");
        edtPrice = new PriceEditText(context);
        edtPrice.setHint("请输入单价");
        edtPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Zero width with weight 1 lets the input take all the width left after the label.
        priceRow.addView(edtPrice, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(priceRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvAllPrice = addText(context, this, 13, Color.parseColor("#FF4747"));
        // Shown before any typing, since the watcher only runs after an edit.
        tvAllPrice.setText("小计：¥0.00");
        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvAllPrice.setText("小计：¥" + PriceUtils.getPriceTextTwoDecimals(getAllPrice()));
                // The total is only refreshed when this view's context is that activity itself;
                // the subtotal is already updated by the time changePrice runs.
                if (getContext() instanceof CGZTBNewOrderActivity) {
                    ((CGZTBNewOrderActivity) getContext()).changePrice();
                }
            }
        });
    }

    /**
     * Rows are wrap-content here so the price label can sit beside the input inside priceRow.
     */
    private TextView addText(Context context, LinearLayout parent, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setPadding(0, CommonUtils.dip2px(context, 2), 0, CommonUtils.dip2px(context, 2));
        parent.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * position is zero-based and shown one-based with two digits, e.g. 0 shows "01".
     */
    public void setModel(TargetModel model, int position) {
        // The model is stored before the null check, so passing null clears it for the getters
        // while the rows keep their old text.
        this.model = model;
        if (model == null) {
            return;
        }
        tvName.setText((position + 1 > 9 ? String.valueOf(position + 1) : "0" + (position + 1)) + " " + model.getCate_name());
        tvSize.setText("数量：" + model.getGoods_num() + "棵");
        tvGgyq.setText("规格要求：" + model.getSpec_ask());
    }

    public String getTitle() {
        return model == null ? "" : model.getCate_name();
    }

    /**
     * Unit price times quantity, rounded to 2 decimals; 0 until a price is typed.
     */
    public double getAllPrice() {
        if (model == null) {
            return 0;
        }
        // Example: a typed 1.25 with 3 plants gives 3.75.
        return DoubleUtils.round(DoubleUtils.mul(edtPrice.getPrice(), model.getGoods_num()), 2);
    }

    /**
     * The line sent with the bid: the target id and the typed unit price.
     */
    public OfferItemModel getOfferItemModel() {
        return new OfferItemModel(model == null ? 0 : model.getTarget_id(), edtPrice.getPrice());
    }
}
