/*
 * Row holder for ListView-style adapters. get either inflates a new row and stores the holder in
 * that row's tag, or recovers the holder from a recycled convertView. getView caches each child
 * lookup by id, so repeated calls for a found view skip findViewById.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * {@link CommonAdapter} 的行：保存在行视图的 tag 上，按 id 缓存查到的子视图。
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again. Nothing else may overwrite the row view's
        // tag.
        mConvertView.setTag(this);
    }

    /**
     * convertView 为 null 时新建一行，否则复用它的 ViewHolder；position 记为本次的位置。
     */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A non-null convertView must have been created here. Otherwise the cast of its tag fails
        // with a ClassCastException.
        ViewHolder holder = convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
        // Updated on every get, since a reused holder moves between positions.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        // Unchecked cast: the caller's expected type must match the real view, or a
        // ClassCastException is thrown where the result is assigned.
        return (V) view;
    }

    public ViewHolder setText(int id, String text) {
        TextView tv = getView(id);
        // Null becomes empty text. Returning this allows chained calls.
        tv.setText(text == null ? "" : text);
        return this;
    }
}
