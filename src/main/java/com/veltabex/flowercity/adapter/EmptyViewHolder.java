/*
 * Holds the empty-list placeholder row. Its hint text and image are set once in the constructor
 * and never bound again.
 */
package com.veltabex.flowercity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltabex.flowercity.R;

/**
 * 列表无数据时的占位行（layout_data_empty）：一张图和一行提示，内容在创建时定下，之后不再绑定。
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    /**
     * itemView must contain tv_empty and iv_empty, or the casts below fail on null.
     */
    public EmptyViewHolder(View itemView, String hint, int imageResource) {
        super(itemView);
        ((TextView) itemView.findViewById(R.id.tv_empty)).setText(hint);
        ((ImageView) itemView.findViewById(R.id.iv_empty)).setImageResource(imageResource);
    }
}
