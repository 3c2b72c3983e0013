/*
 * Builds one read-only bid line as five stacked text rows and fills them from an
 * OfferDetailItemModel. The constructor creates the rows once, in display order, and setModel only
 * rewrites their text, so the same view can show another line by calling setModel again.
 */
package com.veltabex.flowercity.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.DoubleUtils;
import com.veltabex.flowercity.model.OfferDetailItemModel;
import com.veltabex.flowercity.utils.PriceUtils;

/**
 * 我的投标详情中的一行标的：序号+品种、数量、规格要求、报价单价和小计（单价×数量）。只读。
 */
public class MyCGZTBOrderItemView extends LinearLayout {
    private final TextView tvName;
    private final TextView tvSize;
    private final TextView tvGgyq;
    private final TextView tvPrice;
    private final TextView tvAllPrice;

    public MyCGZTBOrderItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Vertical padding is half the horizontal one; the integer division drops the remainder
        // for odd pixel values.
        int padding = CommonUtils.dip2px(context, 12);
        setPadding(padding, padding / 2, padding, padding / 2);
        tvName = addText(context, 15, Color.parseColor("#333333"));
        tvSize = addText(context, 13, Color.parseColor("#666666"));
        tvGgyq = addText(context, 13, Color.parseColor("#666666"));
        tvPrice = addText(context, 13, Color.parseColor("#666666"));
        tvAllPrice = addText(context, 13, Color.parseColor("#FF4747"));
    }

    /**
     * Each call appends a full-width row to this layout, so the order of the calls in the
     * constructor is the order on screen.
     */
    private TextView addText(Context context, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setPadding(0, CommonUtils.dip2px(context, 2), 0, CommonUtils.dip2px(context, 2));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * position is zero-based and shown one-based with two digits, e.g. 0 shows "01".
     */
    public void setModel(OfferDetailItemModel model, int position) {
        // A null model leaves whatever text the rows already show.
        if (model == null) {
            return;
        }
        // The one-based number is zero-padded below ten: position 8 shows "09", position 9 shows
        // "10".
        tvName.setText((position + 1 > 9 ? String.valueOf(position + 1) : "0" + (position + 1)) + " " + model.getCate_name());
        tvSize.setText("数量：" + model.getGoods_num() + "棵");
        tvGgyq.setText("规格要求：" + model.getSpec_ask());
        tvPrice.setText("单价：¥" + PriceUtils.getPriceTextTwoDecimals(model.getPrice()));
        // The subtotal is computed here as price times goods count through DoubleUtils.mul, not
        // read from the model.
        tvAllPrice.setText("小计：¥" + PriceUtils.getPriceTextTwoDecimals(DoubleUtils.mul(model.getPrice(), model.getGoods_num())));
    }
}
