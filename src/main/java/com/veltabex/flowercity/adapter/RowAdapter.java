/*
 * Shared base for lists with a single row layout. onCreateViewHolder inflates the layoutId given
 * by the subclass. RowHolder looks up a fixed set of optional child views once per row.
 * onBindViewHolder records the position and passes the item to the subclass's bind. A tap on a row
 * goes from RowHolder.onClick through getItem to onItemClick, which subclasses may override. Null
 * items are neither bound nor clicked.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

/**
 * 简单列表的公共部分：一个行布局，行内可有 iv_img、tv_title、tv_content、tv_name、tv_time、
 * tv_price、tv_yue（布局里没有的为 null）。子类只负责把一条数据写到行上；点击默认交给
 * OnItemClickListener。
 */
abstract class RowAdapter<T> extends BaseRecyclerViewAdapter<T> {

    /**
     * 列表类型（收入/支出、状态等），由各子类解释。
     */
    protected final int type;
    /**
     * Inflated for every row. Any looked-up id missing from this layout leaves the matching
     * RowHolder field null, so subclasses must only touch the views their layout has.
     */
    private final int layoutId;

    RowAdapter(Context context, XRecyclerView xRecyclerView, int layoutId, int type) {
        super(context, xRecyclerView);
        this.layoutId = layoutId;
        this.type = type;
    }

    /**
     * 把一条数据写到行上。
     */
    abstract void bind(T model, RowHolder h);

    /**
     * 行被点击，model 不为 null。
     */
    void onItemClick(T model, View v, int position) {
        // The default passes only the view and position on. The model is there for subclasses that
        // override this.
        if (mOnItemClickListener != null) mOnItemClickListener.OnItem(v, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(getView(parent, layoutId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowHolder h = (RowHolder) holder;
        // Stored so the click handler can fetch the item at this position later.
        h.position = position;
        T model = getItem(position);
        // Null items skip bind entirely.
        if (model != null) bind(model, h);
    }

    @Override
    protected void loadImg(ImageView imageView, String url) {
        // Guards layouts without iv_img, whose ivImg field is null, before delegating to the base
        // loader.
        if (imageView != null) super.loadImg(imageView, url);
    }

    class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivImg;
        TextView tvTitle, tvContent, tvName, tvTime, tvPrice, tvYue;
        int position;

        RowHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvYue = itemView.findViewById(R.id.tv_yue);
            // The holder itself is the row's listener. SeedlingManageAdapter also attaches it to
            // its buttons, so the view passed to onClick tells which view was tapped.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item is looked up again at click time rather than cached. A click therefore
            // reflects the list content at the stored position now.
            T model = getItem(position);
            if (model != null) onItemClick(model, v, position);
        }
    }
}
