/*
 * Shows category search results as text rows. A null entry is rendered as an add-new-category
 * prompt in the main colour. Each bound row's view carries its model as its tag, or null for the
 * prompt. A listener that receives only the view and position can read the model from the view's
 * tag and treat null as the add action.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 品类搜索结果。每行的 View 带着它的 SelectClassModel 作为 tag；列表末尾的 null 项显示为
 * “添加新品类”，其 tag 为 null。
 */
public class SearchClassAdapter extends BaseRecyclerViewAdapter<SelectClassModel> {

    public SearchClassAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.item_text_row));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // Kept on the holder so clicks report the position from the last bind.
        h.position = position;
        SelectClassModel model = getItem(position);
        // Set on every bind, including null, so a recycled row never keeps the tag of the item it
        // showed before.
        h.itemView.setTag(model);
        if (model == null) {
            setText(h.tvTitle, "没有想要的品类？添加为新品类");
            // The colour is set in both branches because rows are recycled. Setting it only for
            // the prompt would leave later category rows in the accent colour.
            h.tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            setText(h.tvTitle, model.getShow_cate_name(), model.getCate_name());
            h.tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_text_color));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle;
        int position;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Unlike RowAdapter, this does not check for a null item, so taps on the add-new
            // prompt also reach the listener.
            if (mOnItemClickListener != null) mOnItemClickListener.OnItem(v, position);
        }
    }
}
