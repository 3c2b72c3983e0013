/*
 * Shows material categories in the left column. The row whose position equals selectPosition gets
 * a white background and the main colour. All others get the bg_F5 background and normal text
 * colour. Callers move the highlight with selectPosition, which rebinds every row. Only the text
 * view is clickable, and the listener receives that view and the position from the last bind.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.SelectClassModel;

/**
 * 资材分类列表（左栏）。选中的一行高亮；点击时传给监听器的是 tv_type_name。
 */
public class ZCTypeAdapter extends BaseRecyclerViewAdapter<SelectClassModel> {

    /**
     * -1 means nothing is selected, since no adapter position equals it.
     */
    private int selectPosition = -1;

    public ZCTypeAdapter(Context context) {
        super(context);
    }

    public void selectPosition(int position) {
        selectPosition = position;
        // A full rebind lets both the previously and the newly selected rows repaint.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.item_zc_type));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.position = position;
        SelectClassModel model = getItem(position);
        // Null items return before any text or colour is set.
        if (model == null) return;
        setText(h.tvTypeName, model.getCate_name());
        boolean select = position == selectPosition;
        // Both colours are set on every bind so recycled rows lose an old highlight.
        h.tvTypeName.setBackgroundColor(mContext.getResources().getColor(select ? R.color.white : R.color.bg_F5));
        h.tvTypeName.setTextColor(mContext.getResources().getColor(select ? R.color.main_color : R.color.main_text_color));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTypeName;
        int position;

        ViewHolder(View itemView) {
            super(itemView);
            tvTypeName = itemView.findViewById(R.id.tv_type_name);
            // The listener is on tv_type_name rather than itemView, so only taps on the text view
            // are reported.
            tvTypeName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) mOnItemClickListener.OnItem(v, position);
        }
    }
}
