/*
 * Shows purchase records, each row with the category name, the amount, the time, and one line that
 * joins the payment method and the trade state. The status value is passed on to RowAdapter as
 * given.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.BuyHistoryModel;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 采购记录。pay_type 1 支付宝，2 微信，5 额度支付，10 赊账采购；status 0 交易中，1 交易完成。
 */
public class BuyHistoryAdapter extends RowAdapter<BuyHistoryModel> {

    public BuyHistoryAdapter(Context context, XRecyclerView xRecyclerView, int status) {
        super(context, xRecyclerView, R.layout.item_record_row, status);
    }

    @Override
    void bind(BuyHistoryModel model, RowHolder h) {
        int p = model.getPay_type();
        setText(h.tvName, model.getCate_name());
        setText(h.tvPrice, "￥" + PriceUtils.getPriceTextTwoDecimals(model.getMoney()));
        setText(h.tvTime, model.getCreatetime());
        // Example: pay_type 5 with status 1 gives "额度支付  交易完成". A pay_type not listed leaves the
        // method empty, and any status other than 1 reads as "交易中".
        setText(h.tvYue, (p == 1 ? "支付宝" : p == 2 ? "微信" : p == 5 ? "额度支付" : p == 10 ? "赊账采购" : "")
                + "  " + (model.getStatus() == 1 ? "交易完成" : "交易中"));
    }
}
