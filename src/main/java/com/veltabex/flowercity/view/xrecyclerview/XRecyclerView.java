/*
 * Keeps a refresh header and a load-more footer around another adapter. Three flags hold the
 * state: refreshing, loadingMore and noMore. Touch handling, the scroll-idle callback and the
 * public completion calls all read and change them. The header and footer are plain TextViews that
 * WrapAdapter creates only when RecyclerView first asks for those rows. Until then,
 * setHeaderHeight and updateFooter only store the state, and applyHeader/applyFooter push it onto
 * the views once they exist. Changes in the wrapped adapter reach RecyclerView through the
 * observer, shifted by one position for the header. Without a LoadingListener, neither pull
 * refresh nor load-more ever starts.
 */
package com.veltabex.flowercity.view.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * RecyclerView with pull-down refresh and load-more. The adapter given to setAdapter is wrapped:
 * position 0 is the refresh header and the last position is the load-more footer, so the wrapped
 * adapter keeps its own positions. Pulling the header past its full height and letting go, or
 * calling refresh(), calls onRefresh; stopping a scroll with the last item in view calls
 * onLoadMore. Each ends with refreshComplete / loadMoreComplete / setNoMore.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * These two view types are reserved. A wrapped adapter that returns either value from
     * getItemViewType would get a header or footer view instead of its own holder.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 2;
    /**
     * Finger travel is halved, so the header grows at half the drag distance.
     */
    private static final float DRAG_RATE = 2f;

    /**
     * 50dp in pixels, set once in the constructor. A pull released at or past this height starts a
     * refresh, and the header stays this tall while refreshing.
     */
    private final int refreshHeight;
    /**
     * Null until WrapAdapter.onCreateViewHolder builds the row. Each new creation replaces the
     * field, so state changes go to the latest view.
     */
    private TextView headerView;
    private TextView footerView;
    /**
     * Header height in pixels; 0 collapses the header row.
     */
    private int headerHeight;
    /**
     * Raw screen Y of the previous touch event; -1 means no gesture is being tracked.
     */
    private float lastY = -1;

    private Adapter innerAdapter;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;

    /**
     * Forwards the wrapped adapter's change events to wrapAdapter, adding one to every position to
     * skip the header.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A full change also rebinds the footer, and onBindViewHolder then re-applies
            // applyFooter against the new item count.
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Example: inner positions 3..4 become wrapped positions 4..5, because wrapped
            // position 0 is the header.
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // For example, at a display density of 3 this is 150 px.
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled) {
            // Only collapses a header that is currently pulled out; the refreshing flag is left as
            // it is.
            setHeaderHeight(0);
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // applyFooter hides the footer whenever loading more is disabled, whatever the other flags
        // say.
        updateFooter();
    }

    /**
     * Starts a refresh from code: shows the refreshing header (when pull refresh is on) and calls
     * onRefresh, even when pull refresh is off.
     */
    public void refresh() {
        // Without a listener nothing happens: the refreshing flag is not set and the header does
        // not move.
        if (loadingListener == null) {
            return;
        }
        // refreshing is set before the header is resized, so applyHeader picks the refreshing text
        // rather than the pull texts.
        refreshing = true;
        if (pullRefreshEnabled) {
            setHeaderHeight(refreshHeight);
        }
        loadingListener.onRefresh();
    }

    /**
     * Ends a refresh. A fresh first page may be followed by more pages again, so noMore is reset.
     */
    public void refreshComplete() {
        refreshing = false;
        noMore = false;
        setHeaderHeight(0);
        // With noMore now false, the footer hides unless a load-more is still running.
        updateFooter();
    }

    public void loadMoreComplete() {
        // noMore is kept, so the footer stays visible with its end text if setNoMore(true) was
        // called before.
        loadingMore = false;
        updateFooter();
    }

    /**
     * true stops further load-more calls and shows "没有更多了"; it also ends a refresh or load that
     * is still showing, since an empty first page ends with this call alone.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        // Any running load-more counts as finished. With noMore false, the footer hides again.
        loadingMore = false;
        if (noMore && refreshing) {
            refreshing = false;
            setHeaderHeight(0);
        }
        updateFooter();
    }

    /**
     * false while a refresh or a load-more is in progress.
     */
    public boolean canRefresh() {
        return !refreshing && !loadingMore;
    }

    public void scrollTop() {
        scrollToPosition(0);
    }

    /**
     * Removes the item at position from list (the adapter's data) and updates the rows from there
     * on, so their bound positions stay right.
     */
    public void notifyItemRemoved(List<?> list, int position) {
        // An adapter not yet set, a null list or a position outside 0..size-1 makes this a no-op.
        if (innerAdapter == null || list == null || position < 0 || position >= list.size()) {
            return;
        }
        // list must be the same list the adapter reads its count from, or the removal notice and
        // the item count disagree.
        list.remove(position);
        innerAdapter.notifyItemRemoved(position);
        // Example: 5 items, remove position 1; 4 remain, and positions 1..3 (count 4-1=3) are
        // rebound. Both notices pass through observer, shifted by one.
        innerAdapter.notifyItemRangeChanged(position, list.size() - position);
    }

    /**
     * position is in the wrapped adapter's numbering.
     */
    public void notifyItemChanged(int position) {
        if (innerAdapter != null) {
            innerAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters from the previous adapter so its changes stop reaching the new WrapAdapter.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
        innerAdapter = adapter;
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        wrapAdapter = new WrapAdapter();
        // RecyclerView refuses setHasStableIds once an adapter has observers. It is set here,
        // before super.setAdapter registers one.
        wrapAdapter.setHasStableIds(adapter.hasStableIds());
        adapter.registerAdapterDataObserver(observer);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Also run from WrapAdapter.onAttachedToRecyclerView, so the full-width rows work
        // whichever of the two setters is called first.
        fullSpanForGrid(layout);
    }

    /**
     * Header and footer take a whole row in a grid; other positions keep the grid's own lookup,
     * shifted past the header.
     */
    private void fullSpanForGrid(LayoutManager layout) {
        if (!(layout instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) layout;
        final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
        // A lookup already installed by this method is not wrapped again; nesting would subtract
        // the header offset twice.
        if (old instanceof WrapSpanSizeLookup) {
            return;
        }
        grid.setSpanSizeLookup(new WrapSpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: with spanCount 3, position 0 and the last position both take 3 spans.
                if (wrapAdapter != null && wrapAdapter.isHeaderOrFooter(position)) {
                    return grid.getSpanCount();
                }
                // Wrapped position 4 asks the original lookup about inner position 3. With no
                // adapter set, every position is shifted this way.
                return old.getSpanSize(position - 1);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Seeds lastY when no ACTION_DOWN was seen, so the first move gives a delta of 0 instead
        // of a jump.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down the screen.
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                // Pulling starts only at the top of the list with nothing in progress. Once the
                // header is out, an upward drag (negative delta) shrinks it.
                if (canPull() && (deltaY > 0 || headerHeight > 0)) {
                    // Example: header 40 px, finger moves up 30 px: 40 + (-30/2) = 25. A 100 px
                    // downward drag adds 50 px. The result never goes below 0.
                    setHeaderHeight(Math.max(0, (int) (headerHeight + deltaY / DRAG_RATE)));
                    // While the header is out, the drag moves the header instead of the list.
                    if (headerHeight > 0) {
                        return false;
                    }
                }
                break;
            // Up, cancel and every other action end the gesture and reset lastY.
            default:
                lastY = -1;
                if (canPull() && headerHeight > 0) {
                    // Example with refreshHeight 150: a header released at 160 starts refresh()
                    // and settles at 150; one released at 120 collapses to 0.
                    if (headerHeight >= refreshHeight) {
                        refresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * canScrollVertically(-1) is false only when the list cannot move further up, which means its
     * top is in view.
     */
    private boolean canPull() {
        return pullRefreshEnabled && loadingListener != null && !refreshing && !loadingMore
                && !canScrollVertically(-1);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checks only when scrolling comes to rest. It does nothing while anything is in progress,
        // after noMore, or for an empty wrapped adapter.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || loadingMore || refreshing || noMore || innerAdapter == null || innerAdapter.getItemCount() == 0) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch. Layout
        // managers of other types never trigger load-more.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            lastVisible = -1;
            // Each staggered column reports its own last visible position; the largest one counts.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            return;
        }
        // The wrapped adapter's last item sits at getItemCount() because of the header.
        if (lastVisible >= innerAdapter.getItemCount()) {
            // The flag is set before the listener runs, so the footer shows the loading text and
            // no second load starts until loadMoreComplete or setNoMore.
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        headerHeight = height;
        // Before the header view exists, only the height is stored; onCreateViewHolder applies it
        // later.
        if (headerView != null) {
            applyHeader();
        }
    }

    private void applyHeader() {
        // The refreshing text wins over the others. Otherwise the text depends on whether the
        // current height has reached refreshHeight.
        headerView.setText(refreshing ? "正在刷新..." : headerHeight >= refreshHeight ? "释放立即刷新" : "下拉刷新");
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        // A TextView that has not yet been laid out in the list has no layout params, so some are
        // made here.
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        }
        lp.height = headerHeight;
        headerView.setLayoutParams(lp);
    }

    private void updateFooter() {
        if (footerView != null) {
            applyFooter();
        }
    }

    /**
     * The footer shows only while loading more, or at the end of a non-empty list.
     */
    private void applyFooter() {
        // An empty wrapped adapter keeps the footer hidden, even after setNoMore(true).
        boolean hasItems = innerAdapter != null && innerAdapter.getItemCount() > 0;
        boolean show = loadingMoreEnabled && hasItems && (loadingMore || noMore);
        // The text is set even while the footer is hidden, so it is already right when the footer
        // next shows.
        footerView.setText(loadingMore ? "正在加载..." : "没有更多了");
        ViewGroup.LayoutParams lp = footerView.getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // A height of 0 hides the footer while its row stays in the adapter, so positions never
        // change.
        lp.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        footerView.setLayoutParams(lp);
    }

    private TextView createStateView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 12dp of vertical padding, converted to pixels the same way as refreshHeight.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    /**
     * onRefresh and onLoadMore are each answered by the completion calls in the class comment.
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * A marker type that lets fullSpanForGrid recognise a lookup it has already installed.
     */
    private abstract static class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    }

    private static class StateHolder extends ViewHolder {
        StateHolder(TextView view) {
            super(view);
            // Kept out of the recycle pool, so a header or footer view is never handed to the
            // wrapped adapter's view types.
            setIsRecyclable(false);
        }
    }

    /**
     * Header at 0, footer at the end, the wrapped adapter's items in between.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        boolean isHeaderOrFooter(int position) {
            // The footer is always the last position, so with an empty wrapped adapter the footer
            // sits at 1.
            return position == 0 || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // Plus 2 for header and footer; an empty wrapped adapter still gives 2 rows.
            return innerAdapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return innerAdapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            if (isHeaderOrFooter(position)) {
                // Header and footer have no stable id; the wrapped adapter's ids are read at
                // position - 1.
                return NO_ID;
            }
            return innerAdapter.getItemId(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // The new view replaces headerView, and applyHeader gives it the height and text
                // already stored.
                headerView = createStateView(parent.getContext());
                applyHeader();
                return new StateHolder(headerView);
            }
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                footerView = createStateView(parent.getContext());
                applyFooter();
                return new StateHolder(footerView);
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof StateHolder) {
                // Only the footer is refreshed on bind, so its visibility follows the current item
                // count after a data change. The header keeps the state it was last given.
                if (holder.itemView == footerView) {
                    applyFooter();
                }
                return;
            }
            // Wrapped positions start at 1, so subtracting one gives the wrapped adapter its own
            // numbering.
            innerAdapter.onBindViewHolder(holder, position - 1);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder instanceof StateHolder) {
                // Payloads are ignored for header and footer; they take the plain bind path.
                onBindViewHolder(holder, position);
                return;
            }
            innerAdapter.onBindViewHolder(holder, position - 1, payloads);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // Covers a GridLayoutManager that was set before the adapter.
            fullSpanForGrid(recyclerView.getLayoutManager());
            innerAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            innerAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            // Header and footer holders are never passed to the wrapped adapter, which has no
            // holders of that kind.
            if (!(holder instanceof StateHolder)) {
                innerAdapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof StateHolder)) {
                innerAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof StateHolder)) {
                innerAdapter.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            // Returning false lets RecyclerView drop a header or footer view that failed to
            // recycle, rather than keeping it.
            if (holder instanceof StateHolder) {
                return false;
            }
            return innerAdapter.onFailedToRecycleView(holder);
        }
    }
}
