/*
 * Lists the content units of a study player. The selected unit's text is drawn in the main color,
 * and spacer views appear above the first row and below the last. selectPosition sets the selected
 * flag on the model at one position, clears it on every other non-null model and redraws the list.
 * setModel then reads that flag on each bind. Row clicks are passed, with the bound position, to
 * mOnItemClickListener when one is set.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.UnitContentModel;

public class StudyPlayerAdapter extends BaseRecyclerViewAdapter<UnitContentModel> {
    public StudyPlayerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_study_player_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder Holder = (ViewHolder) holder;
        Holder.setModel(position, getItem(position));
    }

    /**
     * 选择播放那一个
     * @param position
     */
    public void selectPosition(int position) {
        // With an empty list there is nothing to mark or redraw.
        if (getItemCount() <= 0) {
            return;
        }
        for (int i = 0; i < getItemCount(); i++) {
            UnitContentModel model = getItem(i);
            if (model != null) {
                // For example, with three items and position 1, item 1 becomes selected and items
                // 0 and 2 are cleared. A position outside 0 to count-1 leaves no item selected.
                model.setSelect(position == i);
            }
        }
        // A full refresh is used because the previously selected row, wherever it is, must also
        // redraw in the unselected color.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_margin_top)
        View      viewMarginTop;
        @BindView(R.id.tv_content)
        TextView  tvContent;
        @BindView(R.id.view_margin_bottom)
        View      viewMarginBottom;
        /**
         * Set by each setModel call. The click listener created in the constructor reads it only
         * at click time, so it reports the row's current position.
         */
        int position;
        UnitContentModel model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItem(v, position);
                }
            });
        }

        public void setModel(int position, UnitContentModel model) {
            this.position = position;
            this.model = model;
            viewMarginTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // With a single item both spacers show, because position 0 is also the last index.
            viewMarginBottom.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
            // A null model gets empty text and falls through to the unselected color below.
            setText(tvContent, model == null ? "" : model.getContent());
            if (model != null && model.isSelect()) {
                tvContent.setTextColor(mContext.getResources().getColor(R.color.main_color));
            } else {
                tvContent.setTextColor(mContext.getResources().getColor(R.color.text_color58));
            }
        }
    }
}
