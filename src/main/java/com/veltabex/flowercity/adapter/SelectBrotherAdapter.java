/*
 * Lists HMXGModel entries as rows showing avatar, nickname, description, address, distance and
 * service tags. A null entry becomes an empty-state view with a fixed hint and image.
 * getItemViewType marks null entries with 999 so that onCreateViewHolder builds the placeholder,
 * and onBindViewHolder fills only regular rows through ViewHolder.setPosition. Rows have no tap
 * handling in this adapter.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.HMXGModel;
import com.veltabex.flowercity.widget.HMXGServiceTagView;

public class SelectBrotherAdapter extends BaseRecyclerViewAdapter<HMXGModel> {

    public SelectBrotherAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) == null)
            return 999;
        // Non-null entries use the base class's view type; any value other than 999 produces a
        // regular row.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 999) {
            // Unlike SeedlingAdapter, the hint text and image here are fixed and cannot be changed
            // by callers.
            return new EmptyViewHolder(getView(parent, R.layout.layout_data_empty), "本区域目前暂无花木小哥\n先发布到本地集市", R.drawable.bendijishi);
        }
        return new ViewHolder(getView(parent, R.layout.layout_publish_select_hmxg_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder is skipped, so only non-null models are bound.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setPosition(position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_tag)
        HMXGServiceTagView llTag;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        private HMXGModel model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            // The model is non-null here because null items are routed to the placeholder instead
            // of this holder.
            this.model = getItem(position);
            loadImg(ivHead, this.model.getAvatar());
            setText(tvUserName, this.model.getNickname());
            setText(tvContent, this.model.getDesc());
            setText(tvAddress, this.model.getAddressDetail());
            setText(tvDistance, this.model.getDistanceDetail());
            // The tag row is filled from getTypes on every bind, so a recycled row gets this
            // model's tags.
            llTag.setData(this.model.getTypes());
        }
    }
}
