/*
 * Drives drag reordering for a RecyclerView through ItemTouchHelper. A long press starts a drag
 * only while longPressEnabled is true. clearView turns the flag off when the drag ends, so each
 * new drag needs another setLongPressEnabled(true) first. Each move is passed to
 * OnItemMoveListener, whose boolean tells ItemTouchHelper whether the item really moved.
 */
package com.veltabex.flowercity.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 长按拖动排序：列表项长按时由适配器打开拖动开关，拖动结束后关闭；不支持滑动删除
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {
    private OnItemMoveListener listener;
    private boolean longPressEnabled;

    public ItemDragHelperCallback(OnItemMoveListener listener) {
        this.listener = listener;
    }

    public void setLongPressEnabled(boolean longPressEnabled) {
        this.longPressEnabled = longPressEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Vertical dragging is always allowed. Grids also allow sideways drags, for example moving
        // a cell onto its left neighbour.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Zero swipe flags, consistent with isItemViewSwipeEnabled returning false.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // With no listener, or when the listener returns false, the move is refused and
        // ItemTouchHelper treats it as not having happened.
        return listener != null && listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Reset after the base class restores the view, so the next long press does nothing until
        // the flag is enabled again.
        longPressEnabled = false;
    }

    public interface OnItemMoveListener {
        boolean onItemMove(int fromPosition, int toPosition);
    }
}
