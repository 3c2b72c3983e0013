/*
 * Shows bookkeeping records as rows whose labels depend on accountType. updateItem writes a detail
 * screen's result back into mList, deleting the row when the result is null.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.dorridex.baselib.utils.DoubleUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.KeepAccountInfoModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 记账列表：发货单（type 0）或收货单（type 1）。点击行交给 OnItemClickListener。
 */
public class KeepAccountAdapter extends RowAdapter<KeepAccountInfoModel> {

    /**
     * 0 is the delivery view and any other value the receiving view; it defaults to 0 until
     * setType is called.
     */
    private int accountType;

    public KeepAccountAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView, R.layout.item_keep_account, 0);
    }

    /**
     * Rebinds every row, because each label depends on the type.
     */
    public void setType(int type) {
        accountType = type;
        notifyDataSetChanged();
    }

    /**
     * 详情页返回后更新一行；model 为 null 表示该记录已删除，移除该行。
     */
    public void updateItem(int position, KeepAccountInfoModel model) {
        // A position that getItem cannot return an item for is ignored.
        if (getItem(position) == null) return;
        if (model == null) {
            delete(position);
            return;
        }
        // Writes into the same list that is bound, then refreshes only that row.
        mList.set(position, model);
        refreshItem(position);
    }

    @Override
    void bind(KeepAccountInfoModel model, RowHolder h) {
        // The party label is the reverse of the slip type. Type 0 shows "收货方：" with "发货时间：", and
        // type 1 shows "发货方：" with "收货时间：". A missing contact or phone shows as empty text instead
        // of "null".
        setText(h.tvName, (accountType == 0 ? "收货方：" : "发货方：") + nonNull(model.getContacts()) + "  " + nonNull(model.getMobile()));
        setText(h.tvTime, (accountType == 0 ? "发货时间：" : "收货时间：") + nonNull(model.getDelivery_time()));
        setText(h.tvContent, model.getDelivery_info());
        setText(h.tvPrice, "合计：￥" + DoubleUtils.round(model.getTotal_fee(), 2));
    }

    /**
     * Guards the string joins above, where a null would otherwise be printed as "null".
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
