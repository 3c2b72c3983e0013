/*
 * Base adapter for a ListView with a single row layout. getView gets a ViewHolder for the position
 * from ViewHolder.get and hands it to the subclass's convert with that position's item. mList is
 * the only data source for getCount and getItem, and updateList swaps it out and refreshes.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 通用适配器：一个行布局，行视图由 {@link ViewHolder} 复用，子类只在 convert 里把一条数据
 * 写到行上。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;
    /**
     * One row layout for every position, because the adapter declares no view types.
     */
    private final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> list) {
        this.mContext = context;
        this.layoutId = layoutId;
        // The caller's list is kept by reference rather than copied, so later changes to it show
        // up after notifyDataSetChanged; a null list becomes a new empty list.
        this.mList = list == null ? new ArrayList<>() : list;
    }

    /**
     * 把一条数据写到行上；viewHolder.getPosition() 是该行的位置。
     */
    public abstract void convert(ViewHolder viewHolder, T t);

    /**
     * 换成新列表并刷新；null 当作空列表。
     */
    public void updateList(List<T> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get receives convertView and position, and convert then writes the item into
        // the holder it returns.
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }
}
