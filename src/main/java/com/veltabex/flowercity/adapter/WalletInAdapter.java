/*
 * Lists wallet transactions with memo, time, the balance after the transaction, and the amount
 * signed by list type.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.WalletInModel;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 钱包流水：type 0 收入（金额前加“+”），1 支出（加“-”）。
 */
public class WalletInAdapter extends RowAdapter<WalletInModel> {

    public WalletInAdapter(Context context, XRecyclerView xRecyclerView, int type) {
        super(context, xRecyclerView, R.layout.item_record_row, type);
    }

    @Override
    void bind(WalletInModel model, RowHolder h) {
        setText(h.tvName, model.getMemo());
        setText(h.tvTime, model.getCreatetime());
        // The after field is the balance once this transaction is applied, shown with two decimals
        // after the balance label.
        setText(h.tvYue, "余额：" + PriceUtils.getPriceTextTwoDecimals(model.getAfter()));
        // The sign comes from type, not from the amount. Type 0 gives "+" and any other type "-".
        // So money -12.5 in a type 1 list shows as "-" followed by 12.5 formatted to two decimals.
        setText(h.tvPrice, (type == 0 ? "+" : "-") + PriceUtils.getPriceTextTwoDecimals(Math.abs(model.getMoney())));
    }
}
