/*
 * Shows credit purchase records with memo, time and a signed two-decimal amount. The sign comes
 * from the list type chosen at construction.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.CreditRecordModel;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 赊账采购记录：type 1 支出（金额前加“-”），0 还款（加“+”）。
 */
public class SZCGHistoryAdapter extends RowAdapter<CreditRecordModel> {

    public SZCGHistoryAdapter(Context context, XRecyclerView xRecyclerView, int type) {
        super(context, xRecyclerView, R.layout.item_record_row, type);
    }

    @Override
    void bind(CreditRecordModel model, RowHolder h) {
        setText(h.tvName, model.getMemo());
        setText(h.tvTime, model.getCreatetime());
        // Cleared explicitly because the shared record-row layout has a balance slot that this
        // list does not fill.
        setText(h.tvYue, "");
        // The absolute value makes the prefix the only sign. With type 1 and money -30 the text is
        // "-" followed by 30 formatted to two decimals. Any type other than 1 gets "+".
        setText(h.tvPrice, (type == 1 ? "-" : "+") + PriceUtils.getPriceTextTwoDecimals(Math.abs(model.getMoney())));
    }
}
