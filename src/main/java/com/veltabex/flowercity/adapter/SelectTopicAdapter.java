/*
 * Shows TopicModel entries as rows with an image, title, content and participant count. A tap on a
 * row is reported to the listener held by the base adapter, together with that row's position.
 * Each holder stores the position at bind time so its click handler can pass it on.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.TopicModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SelectTopicAdapter extends BaseRecyclerViewAdapter<TopicModel> {
    public SelectTopicAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_select_topic_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setPosition(position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_join)
        TextView tvJoin;
        @BindView(R.id.tv_select)
        TextView tvSelect;
        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            // The value 5 is stored on the image view under the img_radius key once, when the
            // holder is created, so it stays on the view for every later rebind and image load.
            ivImg.setTag(R.id.img_radius, 5);
        }

        public void setPosition(int position) {
            this.position = position;
            TopicModel topicModel = getItem(position);
            loadImg(ivImg, topicModel.getTopic_image());
            setText(tvName, topicModel.getTopic_title());
            setText(tvContent, topicModel.getTopic_content());
            // The count gets the suffix 人参与 ("people taking part"), e.g. use_num 12 shows as
            // "12人参与".
            setText(tvJoin, topicModel.getUse_num() + "人参与");
        }

        @Override
        public void onClick(View view) {
            // Without a registered listener the tap does nothing; the position passed is the one
            // stored at the last bind.
            if (mOnItemClickListener != null)
                mOnItemClickListener.OnItem(view, position);
        }
    }
}
