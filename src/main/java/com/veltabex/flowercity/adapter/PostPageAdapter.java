/*
 * Base for full-screen post pages. onCreateViewHolder inflates item_post_page, and
 * onBindViewHolder passes the position to PageHolder.setPosition, which fills the text and avatar
 * from the VideoModel at that position. Tapping the comment count, or calling showComment on the
 * adapter, opens one shared CommentListFragment as a dialog for the post of the current page. The
 * adapter's showComment finds that page as child 0 of recyclerView.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.fragment.CommentListFragment;
import com.veltabex.flowercity.model.VideoModel;

/**
 * 整屏一页的花城记列表（视频或图片）。每页有一个空的 container，由列表页把播放器或图片控件
 * 放进当前页；其上显示发布者、内容、地址、播放数和评论数，点评论数打开评论列表。
 */
abstract class PostPageAdapter extends BaseRecyclerViewAdapter<VideoModel> {

    /**
     * Used only to find the page currently on screen; it must be the RecyclerView this adapter is
     * attached to.
     */
    private final RecyclerView recyclerView;
    /**
     * One fragment shared by every page; it is created on first use and reused afterwards.
     */
    private CommentListFragment commentFragment;

    PostPageAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    /**
     * 打开当前页（列表页约定为第 0 个子 View）的评论列表。
     */
    public void showComment() {
        // If no child is laid out yet, nothing is shown.
        View child = recyclerView.getChildAt(0);
        if (child == null) return;
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        if (holder instanceof PageHolder) ((PageHolder) holder).showComment();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(getView(parent, R.layout.item_post_page));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PageHolder) holder).setPosition(position);
    }

    class PageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivHead;
        TextView tvName, tvContent, tvAddress, tvPlayNum, tvCommentNum;
        private VideoModel model;

        PageHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvPlayNum = itemView.findViewById(R.id.tv_play_num);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            tvCommentNum.setOnClickListener(this);
        }

        /**
         * Keeps the model for later comment opens; with a null item it stops before the views are
         * filled, so they keep the last post's text.
         */
        void setPosition(int position) {
            model = getItem(position);
            if (model == null) return;
            loadImg(ivHead, model.getAvatar());
            setText(tvName, model.getNickname());
            setText(tvContent, model.getContent());
            setText(tvAddress, model.getAddress());
            // The address line is hidden when the address is null or empty.
            tvAddress.setVisibility(model.getAddress() == null || model.getAddress().isEmpty() ? View.GONE : View.VISIBLE);
            setText(tvPlayNum, model.getPlay_num() + "次播放");
            setText(tvCommentNum, String.valueOf(model.getReply_num()));
        }

        void showComment() {
            // The fragment needs a FragmentActivity's fragment manager, so another kind of context
            // opens nothing.
            if (model == null || !(mContext instanceof FragmentActivity)) return;
            if (commentFragment == null) commentFragment = CommentListFragment.getInstance();
            // If the dialog is already added, a second tap does not show it again.
            if (commentFragment.isAdded()) return;
            // Passes the post and the comment-count view, so the fragment can load the right
            // comments and has the view to update.
            commentFragment.getData(model, tvCommentNum);
            commentFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "comment");
        }

        @Override
        public void onClick(View v) {
            showComment();
        }
    }
}
