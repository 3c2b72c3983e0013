/*
 * A LinearLayoutManager paired with a PagerSnapHelper, so each fling settles on one whole item.
 * The snap helper and a child attach listener are installed in onAttachedToWindow. The listener
 * reports the first attached child as init complete and each detached child as a released page.
 * The scroll overrides store the latest delta in drift, which gives each release its direction.
 * onScrollStateChanged reports the snapped page once scrolling goes idle.
 */
package com.veltabex.flowercity.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltabex.flowercity.model.interfaces.OnViewPagerListener;

/**
 * 整页翻动的列表（类似ViewPager）：每次停在一个整页上，并通过OnViewPagerListener回报
 * 首次布局完成、页面选中（是否最后一页）和页面移出（是否向后翻）
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /** 最近一次滚动的位移，大于等于0表示向后翻 */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener childListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires when a child attaches to an otherwise empty list, such as the first page on
            // first layout. It fires again if the list is emptied and refilled.
            if (listener != null && getChildCount() == 1) {
                listener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (listener != null) {
                // Scrolling toward later items gives a positive delta, for example dy = 120 gives
                // true. A delta of 0 also counts as forward.
                listener.onPageRelease(drift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing the listener first keeps it from being registered twice if this manager is
        // attached to a window again.
        view.removeOnChildAttachStateChangeListener(childListener);
        view.addOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state reports, so a drag followed by a settle produces one onPageSelected
        // call, not one per state change.
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) return;
        int position = getPosition(snapView);
        // The second argument is true only for the final item; for example, position 9 of 10 items
        // gives true.
        listener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before delegating, because views detach inside super.scrollVerticallyBy and their
        // release callbacks must see this step's direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same ordering as the vertical case, for horizontal pagers.
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
