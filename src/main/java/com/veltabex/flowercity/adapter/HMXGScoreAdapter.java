/*
 * Shows HMXGScoreModel entries as rating rows in an XRecyclerView. onCreateViewHolder inflates one
 * item layout for every position. onBindViewHolder passes the position to the holder, which fills
 * the row from that item: star images, avatar, nickname, evaluation time and evaluation text.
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

import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.HMXGScoreModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class HMXGScoreAdapter extends BaseRecyclerViewAdapter<HMXGScoreModel> {
    public HMXGScoreAdapter(Context context, XRecyclerView mRecyclerView) {
        super(context, null, mRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_hmxg_score_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setPosition(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        CircleImageView ivImg;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_star_1)
        ImageView ivStar1;
        @BindView(R.id.iv_star_2)
        ImageView ivStar2;
        @BindView(R.id.iv_star_3)
        ImageView ivStar3;
        @BindView(R.id.iv_star_4)
        ImageView ivStar4;
        @BindView(R.id.iv_star_5)
        ImageView ivStar5;
        @BindView(R.id.tv_content)
        TextView tvContent;

        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets all five stars on every bind, so a recycled row never keeps images from an earlier
         * rating.
         */
        public void setPosition(int position) {
            this.position = position;
            HMXGScoreModel model = getItem(position);
            // Star k shows img_126 when the rating is at least k and img_125 otherwise. A rating
            // of 3 gives img_126 on stars 1 to 3 and img_125 on stars 4 and 5. A rating of 0 or
            // less gives img_125 on all five, and 5 or more gives img_126 on all five.
            ivStar1.setImageResource(model.getStar() >= 1 ? R.drawable.img_126 : R.drawable.img_125);
            ivStar2.setImageResource(model.getStar() >= 2 ? R.drawable.img_126 : R.drawable.img_125);
            ivStar3.setImageResource(model.getStar() >= 3 ? R.drawable.img_126 : R.drawable.img_125);
            ivStar4.setImageResource(model.getStar() >= 4 ? R.drawable.img_126 : R.drawable.img_125);
            ivStar5.setImageResource(model.getStar() >= 5 ? R.drawable.img_126 : R.drawable.img_125);
            loadImg(ivImg, model.getAvatar());
            setText(tvUserName, model.getNickname());
            setText(tvTime, model.getEval_time());
            setText(tvContent, model.getEval_content());
        }
    }
}
