/*
 * Lists CommentModel replies, each with an avatar, nickname, time, text and a like toggle with its
 * count. Tapping the like area disables it and sends a Video/replyZanOrCancel request with the App
 * token and the reply id. On success the row flips the model's like flag, adjusts its count
 * locally and redraws; on failure it reports the error through HCUtils.loadFail. The area is
 * enabled again in either callback, so a row cannot start a second request until the first one
 * answers.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.CommentModel;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class CommentAdapter extends BaseRecyclerViewAdapter<CommentModel> {

    public CommentAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_comment_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setPosition(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;

        /**
         * The position from the last bind, which zan and its callbacks use to find the model
         * again.
         */
        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setPosition(int position) {
            this.position = position;
            CommentModel model = getItem(position);

            loadImg(ivHead, model.getAvatar());
            setText(tvUserName, model.getNickname());
            setText(tvCommentTime, model.getCreatetime());
            setText(tvCommentContent, model.getReply_content());
            // An is_zan of exactly 1 selects one icon, and any other value selects the other.
            ivZan.setImageResource(model.getIs_zan() == 1 ? R.drawable.img_193 : R.drawable.img_112);
            setText(tvZan, String.valueOf(model.getZan_num()));
        }

        @OnClick(R.id.ll_zan)
        public void onClick() {
            zan();
        }

        private void zan() {
            // Disabled before the request so taps during the round trip start no second request;
            // both callbacks enable it again.
            llZan.setEnabled(false);
            new HttpRequest<DefaultResponse>().with(mContext)
                    .setApiCode("Video/replyZanOrCancel")
                    .addParam("token", App.getToken())
                    .addParam("reply_id", getItem(position).getReply_id())
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse response) {
                            CommentModel model = getItem(position);
                            // The count moves against the old flag. With is_zan 1 and 5 likes the
                            // result is 4 likes and is_zan 0; with is_zan 0 the count becomes 6
                            // and the flag 1. The count must change before the flag because both
                            // steps read the old flag.
                            model.setZan_num(model.getZan_num() + (model.getIs_zan() == 1 ? -1 : 1));
                            model.setIs_zan(model.getIs_zan() == 1 ? 0 : 1);
                            // Redraws the icon and the count from the changed model without
                            // refreshing the whole adapter.
                            setPosition(position);
                            llZan.setEnabled(true);
                        }

                        @Override
                        public void onFail(String code, DefaultResponse response) {
                            HCUtils.loadFail(mContext, response);
                            llZan.setEnabled(true);
                        }
                    })
                    .start(new DefaultResponse());
        }

    }
}
