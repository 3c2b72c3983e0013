/*
 * Shows search suggestions as text rows. It uses the same two-argument setText as
 * SearchClassAdapter, with the display name and the category name.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.SelectClassModel;

/**
 * 搜索联想词列表，点击交给 OnItemClickListener。
 */
public class SearchHintAdapter extends RowAdapter<SelectClassModel> {

    public SearchHintAdapter(Context context) {
        // Built without an XRecyclerView; null is passed to the base instead.
        super(context, null, R.layout.item_text_row, 0);
    }

    @Override
    void bind(SelectClassModel model, RowHolder h) {
        setText(h.tvTitle, model.getShow_cate_name(), model.getCate_name());
    }
}
