/*
 * Lists sales payments, showing category name, yuan amount with two decimals, creation time and a
 * status label.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.ProfileModel;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 销售款项列表。status 0 交易中，1 排款中，10 已完成。
 */
public class SalesPriceAdapter extends RowAdapter<ProfileModel> {

    public SalesPriceAdapter(Context context, XRecyclerView xRecyclerView, int type) {
        super(context, xRecyclerView, R.layout.item_record_row, type);
    }

    @Override
    void bind(ProfileModel model, RowHolder h) {
        setText(h.tvName, model.getCate_name());
        setText(h.tvPrice, "￥" + PriceUtils.getPriceTextTwoDecimals(model.getMoney()));
        setText(h.tvTime, model.getCreatetime());
        // Status 0, 1 and 10 map to in-trade, awaiting-payout and completed. Any other value sets
        // the label to empty text, so a recycled row does not keep its old status.
        setText(h.tvYue, model.getStatus() == 0 ? "交易中" : model.getStatus() == 1 ? "排款中" : model.getStatus() == 10 ? "已完成" : "");
    }
}
