/*
 * Shows SelectClassModel entries. An entry with hot data becomes a SelectClassHotView, and every
 * other entry becomes a row with an optional key tag and a category name. getItemViewType returns
 * 111 for hot entries, onCreateViewHolder builds the matching holder, and onBindViewHolder passes
 * the position to that holder's setPosition. Both holders report taps through the base class's
 * mOnItemClickListener: the hot view receives the listener directly, while a regular row calls
 * OnItem with the tapped view and its position.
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
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.widget.SelectClassHotView;

public class SelectClassAdapter extends BaseRecyclerViewAdapter<SelectClassModel> {

    public SelectClassAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Items must be non-null here because getHot is read directly. A non-null hot value
        // selects type 111.
        if (getItem(position).getHot() != null)
            return 111;
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // The hot view is built in code from mContext instead of being inflated from a layout
            // against parent.
            return new HotViewHolder(new SelectClassHotView(mContext));
        }
        return new ViewHolder(getView(parent, R.layout.layout_select_class_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotViewHolder) {
            ((HotViewHolder) holder).setPosition(position);
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setPosition(position);
        }
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        private SelectClassHotView hotView;
        private int position;

        public HotViewHolder(SelectClassHotView itemView) {
            super(itemView);
            this.hotView = itemView;
            // The hot view gets the listener value current at holder creation, whereas regular
            // rows read mOnItemClickListener at tap time.
            hotView.setListener(mOnItemClickListener);
        }

        public void setPosition(int position) {
            this.position = position;
            hotView.setData(getItem(position).getHot());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_class_tag)
        TextView tvClassTag;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
            SelectClassModel model = getItem(position);
            // The tag is hidden only when the key is null; an empty key string still leaves it
            // visible.
            tvClassTag.setVisibility(model.getKey() != null ? View.VISIBLE : View.GONE);
            setText(tvClassTag, model.getKey());
            setText(tvClassName, model.getShow_cate_name());
            // The model is stored as the name view's tag and the listener is set on that view. As
            // a result only taps on the name fire onClick, and the view passed to OnItem carries
            // the model in its tag.
            tvClassName.setTag(model);
            tvClassName.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // Reports the position cached at the last bind; taps are ignored while no listener
                // is set.
                mOnItemClickListener.OnItem(view, position);
            }
        }
    }
}
