/*
 * Shows one row for each ClockInDailyModel day, with its date, counts, two percentage rates and a
 * three-column grid of that day's users. Each row holds its own nested RecyclerView driven by a
 * ClockInDailyUserAdapter. setModel creates that inner adapter on the first bind and reuses it
 * when the row is recycled, swapping in the new day's user list.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.ClockInDailyModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class ClockInDailyAdapter extends BaseRecyclerViewAdapter<ClockInDailyModel> {
    public ClockInDailyAdapter(Context context, XRecyclerView recyclerView) {
        super(context, null, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_clock_in_daily));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setModel(getItem(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_class_size)
        TextView tvClassSize;
        @BindView(R.id.tv_clock_count)
        TextView tvClockCount;
        @BindView(R.id.tv_clock_rate)
        TextView tvClockRate;
        @BindView(R.id.tv_comment_rate)
        TextView tvCommentRate;
        @BindView(R.id.ll_no_clock_in)
        View llNoClockIn;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private ClockInDailyModel model;
        private ClockInDailyUserAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setModel(ClockInDailyModel model) {
            this.model = model;
            setText(tvDate, model.getDate());
            setText(tvClassSize, String.valueOf(model.getClassSize()));
            setText(tvClockCount, String.valueOf(model.getClockCount()));
            // Each rate is shown as the raw value with a percent sign appended, so 85 becomes
            // "85%".
            setText(tvClockRate, model.getClockRate() + "%");
            setText(tvCommentRate, model.getCommentRate() + "%");


            // Visible only when the day has at least one user; both a null list and an empty list
            // hide it.
            llNoClockIn.setVisibility((model.getUserInfoModels() != null && model.getUserInfoModels().size() != 0) ? View.VISIBLE : View.GONE);
            // A recycled row already has its grid set up, so the existing adapter is reused
            // instead of a new layout manager and adapter being added on every bind.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                adapter = new ClockInDailyUserAdapter(mContext);
                recyclerView.setAdapter(adapter);
            } else {
                adapter = (ClockInDailyUserAdapter) recyclerView.getAdapter();
            }
            // Runs on every bind, so a recycled row shows the current day's users and not those of
            // the day it showed before.
            adapter.setList(model.getUserInfoModels());
        }
    }
}
