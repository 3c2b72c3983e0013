/*
 * Shows users as cells with an avatar and a nickname. onCreateViewHolder inflates the cell, and
 * the ViewHolder finds its two views once and tags the avatar view. onBindViewHolder then only
 * writes the avatar and nickname of the item at that position.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.UserInfoModel;

/**
 * 每日打卡里的用户格子：头像和昵称，ClockInDailyAdapter 用三列网格展示。
 */
public class ClockInDailyUserAdapter extends BaseRecyclerViewAdapter<UserInfoModel> {

    public ClockInDailyUserAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getView inflates the cell layout against parent; the inflating code is in the base
        // adapter.
        return new ViewHolder(getView(parent, R.layout.layout_clock_in_daily_user));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem is assumed to return a user for every bound position; a null item would fail on
        // getAvatar.
        UserInfoModel model = getItem(position);
        ViewHolder h = (ViewHolder) holder;
        loadImg(h.ivHead, model.getAvatar());
        setText(h.tvName, model.getNickname());
    }

    /**
     * Looks up its views once when it is created, so binding does no findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            // 头像标记：没有头像或加载失败时显示默认头像。
            ivHead.setTag(R.id.user_head_img, true);
        }
    }
}
