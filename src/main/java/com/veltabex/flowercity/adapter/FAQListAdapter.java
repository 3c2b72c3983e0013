/*
 * Lists FAQ titles. A tap opens FAQDetailActivity with that question's id.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.view.View;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.FAQDetailActivity;
import com.veltabex.flowercity.model.FAQModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 常见问题列表，点击打开问题解答。
 */
public class FAQListAdapter extends RowAdapter<FAQModel> {

    public FAQListAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView, R.layout.item_text_row, 0);
    }

    @Override
    void bind(FAQModel model, RowHolder h) {
        setText(h.tvTitle, model.getTitle());
    }

    @Override
    void onItemClick(FAQModel model, View v, int position) {
        // Only question_id is passed on; the detail screen works with that id alone.
        FAQDetailActivity.startActivity(mContext, model.getQuestion_id());
    }
}
