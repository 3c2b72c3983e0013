/*
 * A list of the user's own videos. A tap opens the video's detail screen, and a long press asks
 * for confirmation and then deletes the video on the server. The constructor computes a shared
 * thumbnail height once, and each holder applies it to its image container. setPosition stores the
 * row position, and the click, dialog and delete steps all read the item at that stored position.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.VideoDetailActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.model.VideoModel;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class MyVideoListAdapter extends BaseRecyclerViewAdapter<VideoModel> {

    private int height = 0;
    public MyVideoListAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
        // Takes a third of the first value from getScreenSize and scales it by 140/125. For
        // example, 1080 → 360 → 403.2, which truncates to 403.
        height = (int) (CommonUtils.getScreenSize(mContext)[0] / 3f / 125f * 140);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_my_video_list_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.setPosition(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.iv_video_img)
        ImageView ivVideoImg;
        @BindView(R.id.tv_view_num)
        TextView tvViewNum;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_img)
        View rlImg;

        private int position;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            // Without layout params the container keeps the height set in the layout.
            if (rlImg.getLayoutParams() == null) return;
            rlImg.getLayoutParams().height = height;
        }

        public void setPosition(int position) {
            this.position = position;
            VideoModel model = getItem(position);
            // Uses the first image URL, or null when the list is null or empty.
            loadImg(ivVideoImg, model.getImgs_url() == null || model.getImgs_url().size() <= 0 ? null : model.getImgs_url().get(0));

            setText(tvViewNum, String.valueOf(model.getPlay_num()));
            setText(tvCommentNum, String.valueOf(model.getReply_num()));

            setText(tvTime, model.getCreatetime() + "发布");

        }

        @Override
        public void onClick(View v) {
            VideoDetailActivity.startActivity(mContext, getItem(position).getVideo_id());
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press, so the click handler does not also fire.
            new CommonDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage("确定要删除这条花城记吗？")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            delete(position);
                        }
                    })
                    .setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
            return true;
        }

        /**
         * Shows a loading dialog and posts the token and video id to Video/del. The dialog is
         * dismissed in both outcomes. On success the server message is shown and the row is
         * removed. On failure the response is passed to HCUtils.loadFail.
         */
        private void delete(final int position) {
            LoadingDialog.show(mContext);
            new HttpRequest<DefaultResponse>()
                    .with(mContext)
                    .setApiCode("Video/del")
                    .addParam("token", App.getToken())
                    .addParam("video_id", getItem(position).getVideo_id())
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse response) {
                            LoadingDialog.dismiss(mContext);
                            ToastUtils.getInstance(mContext).show(response.message);
                            // The qualified call reaches the base adapter's delete. A plain delete
                            // here would resolve to this holder's private method.
                            MyVideoListAdapter.super.delete(position);

                        }

                        @Override
                        public void onFail(String msg, DefaultResponse response) {
                            LoadingDialog.dismiss(mContext);
                            HCUtils.loadFail(mContext, response);
                        }
                    })
                    .start(new DefaultResponse());
        }
    }
}
