/*
 * Lists points transactions with memo, time and points signed by the list type.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.ScoreInModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 积分流水：type 0 收入（积分前加“+”），1 支出（加“-”）。
 */
public class ScoreInAdapter extends RowAdapter<ScoreInModel> {

    public ScoreInAdapter(Context context, XRecyclerView xRecyclerView, int type) {
        super(context, xRecyclerView, R.layout.item_record_row, type);
    }

    @Override
    void bind(ScoreInModel model, RowHolder h) {
        setText(h.tvName, model.getMemo());
        setText(h.tvTime, model.getCreatetime());
        setText(h.tvYue, "");
        // Points are printed as returned, without price formatting. Type 0 prefixes "+" and
        // anything else "-", applied to the absolute value. So a score of -5 in a type 1 list
        // shows as -5.
        setText(h.tvPrice, (type == 0 ? "+" : "-") + Math.abs(model.getScore()));
    }
}
