/*
 * Shows credit repayment instalments in the record-row layout. Each row has the due date, the
 * amount with a yuan sign and two decimals, a memo and the paid state.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.CreditRepaymentModel;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 还款日期列表：每期的还款日、应还金额和是否已还（status 1 已还）。
 */
public class SZCGHKRQAdapter extends RowAdapter<CreditRepaymentModel> {

    public SZCGHKRQAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView, R.layout.item_record_row, 0);
    }

    @Override
    void bind(CreditRepaymentModel model, RowHolder h) {
        // A null date still shows the label, with nothing after it.
        setText(h.tvName, "还款日期：" + (model.getRepay_date() == null ? "" : model.getRepay_date()));
        setText(h.tvPrice, "￥" + PriceUtils.getPriceTextTwoDecimals(model.getMoney()));
        setText(h.tvTime, model.getMemo());
        // Only status 1 reads as repaid. Every other value, including unknown ones, shows as
        // pending.
        setText(h.tvYue, model.getStatus() == 1 ? "已还款" : "待还款");
    }
}
