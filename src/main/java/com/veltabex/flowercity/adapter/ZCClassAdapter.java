/*
 * Shows the materials under the selected material category in the right column. Rows are plain
 * text with the category name, and no XRecyclerView is used.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.SelectClassModel;

/**
 * 所选资材分类下的资材（右栏），点击交给 OnItemClickListener。
 */
public class ZCClassAdapter extends RowAdapter<SelectClassModel> {

    public ZCClassAdapter(Context context) {
        super(context, null, R.layout.item_text_row, 0);
    }

    @Override
    void bind(SelectClassModel model, RowHolder h) {
        // Unlike SearchHintAdapter, only cate_name is shown, with no display-name variant.
        setText(h.tvTitle, model.getCate_name());
    }
}
