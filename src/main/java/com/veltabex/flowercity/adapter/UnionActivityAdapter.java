/*
 * Lists alliance activities with image, title, description and time. A tap on a row opens the
 * activity detail screen by activity id.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.view.View;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.UnionDetailActivity;
import com.veltabex.flowercity.model.UnionActivityModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 联盟活动列表，点击打开活动详情。
 */
public class UnionActivityAdapter extends RowAdapter<UnionActivityModel> {

    public UnionActivityAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView, R.layout.item_image_text, 0);
    }

    @Override
    void bind(UnionActivityModel model, RowHolder h) {
        // Goes through RowAdapter.loadImg, which skips layouts without iv_img.
        loadImg(h.ivImg, model.getImage());
        setText(h.tvTitle, model.getTitle());
        setText(h.tvContent, model.getDesc());
        setText(h.tvTime, model.getCreatetime());
    }

    @Override
    void onItemClick(UnionActivityModel model, View v, int position) {
        // This override replaces the default, so an OnItemClickListener set on this adapter is not
        // called for row taps.
        UnionDetailActivity.startActivity(mContext, model.getActivity_id());
    }
}
