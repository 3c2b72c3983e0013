/*
 * Shows ExpoModel items in an XRecyclerView as image cards. The constructor works out one image
 * height shared by all cards, and each new holder applies that height and binds its views.
 * onBindViewHolder passes the position to the holder, which fills the card according to the item's
 * is_apply value. The values 1 and 2 show the sign-up dates, the time view and the enter button;
 * any other value shows only the date range with a calendar icon. A tap opens HMJEnterActivity for
 * 1 or 2 and HMJDetailActivity otherwise.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.HMJDetailActivity;
import com.veltabex.flowercity.activity.HMJEnterActivity;
import com.veltabex.flowercity.model.ExpoModel;
import com.veltabex.flowercity.view.RadiusImageView;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;
import com.veltabex.flowercity.widget.HmjTimeView;

public class HMJAdapter extends BaseRecyclerViewAdapter<ExpoModel> {
    /**
     * Pixel height shared by every card image; it stays 0 until the constructor sets it.
     */
    private int imgH = 0;

    /**
     * The height is integer pixels up to the multiply, divided as a float and then truncated. If
     * the first screen-size value is 1080 and 20 dp converts to 60, then (1080 - 60) * 148 / 355 =
     * 425.2, stored as 425.
     */
    public HMJAdapter(Context context, XRecyclerView mRecyclerView) {
        super(context, mRecyclerView);
        // image keeps a 355:148 aspect ratio across the screen width minus margins
        this.imgH = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 20)) * 148 / 355f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_hmj_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setPosition(position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_img)
        RadiusImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_kzsj)
        TextView tvKzsj;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_bmsj)
        TextView tvBmsj;
        @BindView(R.id.time_view)
        HmjTimeView timeView;
        @BindView(R.id.tv_enter)
        TextView tvEnter;
        @BindView(R.id.ll_enter)
        LinearLayout llEnter;
        private ExpoModel model;

        private int position;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Replaces the layout's own image height with imgH so every card keeps the same
            // proportions; if the view has no layout params yet, the layout's height stays.
            ViewGroup.LayoutParams params = ivImg.getLayoutParams();
            if (params != null) {
                params.height = imgH;
                ivImg.setLayoutParams(params);
            }
        }


        /**
         * Refills every view from the item at position. The first visibility block only settles
         * value 1 against the rest; the is_apply branch further down sets the final visibility.
         */
        public void setPosition(int position) {
            this.position = position;
            model = getItem(position);
            if (model.getIs_apply() == 1) {
                llEnter.setVisibility(View.VISIBLE);
                tvBmsj.setVisibility(View.VISIBLE);
            } else {
                llEnter.setVisibility(View.GONE);
                tvBmsj.setVisibility(View.GONE);
            }
            loadImg(ivImg, model.getExpo_image());
            setText(tvTitle, model.getExpo_name());
            setText(tvNum, "已有" + model.getApply_shop_num() + "商家报名");
            // setCompoundDrawables draws a drawable only within the bounds already set on it, so
            // the icon's bounds are set to its minimum size first.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.riqi);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // For 1 or 2 the icon is dropped and both dates get a label prefix. For any other
            // value, for example 0, the icon stays and the text is just start-end.
            if (model.getIs_apply() == 1 || model.getIs_apply() == 2) {
                drawable = null;
                tvBmsj.setVisibility(View.VISIBLE);
                setText(tvKzsj, "开展时间：" + model.getStart_date() + "-" + model.getEnd_date());
                setText(tvBmsj, "报名时间：" + model.getApply_start_date() + "-" + model.getApply_end_date());
                llEnter.setVisibility(View.VISIBLE);
                timeView.setModel(model);
                // Inside this branch is_apply is 1 or 2, so the else covers exactly 1.
                if (model.getIs_apply() == 2) {
                    tvEnter.setBackgroundResource(R.drawable.bg_37);
                    tvEnter.setText("已报名");
                } else {
                    tvEnter.setBackgroundResource(R.drawable.bg_38);
                    tvEnter.setText("立即报名");
                }
            } else {
                tvBmsj.setVisibility(View.GONE);
                llEnter.setVisibility(View.GONE);
                setText(tvKzsj, model.getStart_date() + "-" + model.getEnd_date());
            }
            // Runs after both branches so that a null drawable clears an icon left on a recycled
            // row by an earlier item.
            tvKzsj.setCompoundDrawables(drawable, null, null, null);
        }

        /**
         * Reads the item again at the last bound position, routes it with the same 1-or-2 test as
         * setPosition, and passes only the expo id to the opened screen.
         */
        @Override
        public void onClick(View v) {
            if (getItem(position).getIs_apply() == 1 || getItem(position).getIs_apply() == 2) {
                HMJEnterActivity.startActivity(mContext, getItem(position).getExpo_id());
            } else {
                HMJDetailActivity.startActivity(mContext, getItem(position).getExpo_id());
            }
        }
    }
}
